public class Convert {

	// Angle in degrees to the servo's pulse width in microseconds; 90 degrees is centred (1500).
	static int toPulse(double angle){
		return (int)Math.round(1500 + (angle - 90) * 1000 / 90);
	}
	
	public static int toPulseWrist(double angle){
		return toPulse(angle);
	}
	public static int toPulseElbow(double angle){
		return toPulse(angle);
	}
	public static int toPulseShoulder(double angle){
		return toPulse(angle);
	}
}
