// Stand-in for Play Billing's BillingResults constants (obfuscated N0.w_2).
package N0;

import app.billing.ResponseResult;

public class w_2 {
    /** SERVICE_DISCONNECTED. */
    public static final ResponseResult i = new ResponseResult(-1, "Service connection is disconnected.");
    /** DEVELOPER_ERROR. */
    public static final ResponseResult e = new ResponseResult(5, "Invalid product type.");
}
