/*
 * Math helpers: a degree-based coordinate rotation, latitude folding into ±90, and in-place
 * smoothing of one array toward another.
 */
package app.consent;

public final class GeoMath
{
	public float blendFactor;

	// 角度(度)だけ回転させた座標の成分を返す
	public static double rotateCoordinate(double left, double right, double angle){

		return left * Math.cos(angle * Math.PI / 180) +
			right* Math.sin(angle*Math.PI/180) ;

	}
	
	// ±90 を超える値を ±90 で折り返す
	public static double normalizeLatitude(double latitude){
		if (latitude > 90d) latitude -= 180d;
		else if (latitude < -90.0d) latitude += 180d;
		else return latitude;
		// 100 becomes -80, then 80; -100 becomes 80, then -80.
		return latitude * -1d;
	}

	
	public final void blendArrays(double[]array1, double[] array2){
		double[]tmpArray1 = array1;
		double[]tmpArray2 = array2;
		for(int counter=0;counter<array1.length;counter++){
			// Double.MIN_VALUE は未設定として扱い、新しい値をそのまま使う
			if (tmpArray1[counter] == Double.MIN_VALUE){
				array1[counter] = tmpArray2[counter];
			} else {
				// With blendFactor 0.8, old 10 and new 20 give 0.2*20 + 0.8*10 = 12; at 0 the new
				// value simply replaces the old.
				array1[counter] = (1.0f-blendFactor) * tmpArray2[counter] + blendFactor*tmpArray1[counter];
			}
		}
	}
}
