/*
 * Checked exception carrying an integer error code for callers to report.
 */
package app.adview;

public final class AdException extends Exception

{

	public final int errorCode;
	public AdException(final int errorCode)
	{
		this.errorCode = errorCode;
	}
}
