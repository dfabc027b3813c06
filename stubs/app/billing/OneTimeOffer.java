// Stand-in for Play Billing's ProductDetails.OneTimePurchaseOfferDetails: its offer token.
package app.billing;

public class OneTimeOffer {
    public String offerToken;
}
