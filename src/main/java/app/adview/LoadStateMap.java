/*
 * Lookup table sized by StateHelper.values(3) that maps indexes 1 and 2 to cases 1 and 2; every
 * other index stays 0.
 */
package app.adview;

import app.state.StateHelper;

public abstract class LoadStateMap
{

	public static final int stateMap[];

	static
	{
		stateMap = new int[StateHelper.values(3).length];
		try
		{
			stateMap[1] = 1;
		}
		catch(final NoSuchFieldError nosuchfielderror){}
		try
		{
			stateMap[2] = 2;
		}
		catch(final NoSuchFieldError nosuchfielderror){}
	}
}
