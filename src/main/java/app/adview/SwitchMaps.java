/*
 * Static switch tables indexed by StateHelper ordinal; unlisted slots stay 0 and match no case.
 * AdSpot.load reads errorMapping, where ordinals 0, 4 and 3 give cases 1, 2 and 3.
 */
package app.adview;

import app.state.StateHelper;

public abstract class SwitchMaps
{

	public static final int stateMapping[];
	public static final int errorMapping[];

	static
	{
		// stateMapping[7] and errorMapping[4] need at least 8 and 5 entries. The catches cover
		// only NoSuchFieldError, so a shorter array makes class initialization fail.
		stateMapping = new int[StateHelper.values(8).length];
		errorMapping = new int[StateHelper.values(6).length];
		try
		{
			stateMapping[0] = 1;
		}
		catch(final NoSuchFieldError nosuchfielderror){}
		try
		{
			stateMapping[5] = 2;
		}
		catch(final NoSuchFieldError nosuchfielderror){}
		try
		{
			stateMapping[7] = 3;
		}
		catch(final NoSuchFieldError nosuchfielderror){}
		try
		{
			stateMapping[4] = 4;
		}
		catch(final NoSuchFieldError nosuchfielderror){}
		try
		{
			stateMapping[3] = 5;
		}
		catch(final NoSuchFieldError nosuchfielderror){}
		try
		{
			stateMapping[2] = 6;
		}
		catch(final NoSuchFieldError nosuchfielderror){}
		try
		{
			stateMapping[1] = 7;
		}
		catch(final NoSuchFieldError nosuchfielderror){}
		try
		{
			errorMapping[0] = 1;
		}
		catch(final NoSuchFieldError nosuchfielderror){}
		try
		{
			errorMapping[4] = 2;
		}
		catch(final NoSuchFieldError nosuchfielderror){}
		try
		{
			errorMapping[3] = 3;
		}
		catch(final NoSuchFieldError nosuchfielderror){}
	}
}
