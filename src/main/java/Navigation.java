/*
 * Moves the arm toward a target point given as x and y. It checks the point against a fixed
 * rectangle, feeds it to a shared perceptron, and turns the first three outputs into a command
 * line. It sends that line over the serial link after resetting the arm. It then sends one of two
 * fixed commands.
 */
import java.io.IOException;

public class Navigation {

	static Perceptron perceptron = Perceptron.loadFile();
	
	
	public static double [] getAngles(double x, double y){
		
		// Accepts x from 5 to 35 and y from 0 to 26, bounds included; for example (20, 10) passes
		// and (40, 10) returns null.
		if(x>35||x<5||y>26||y<0){
			System.out.println("out of range");
			return null;
		}
		else{
		perceptron.loadNumber(x, y);
		perceptron.propagate();	
		
		return perceptron.out;
		}
	}
	
	
	public static String sendPulse(double [] out){

		String result = "";

		// The array needs at least three values: out[0] feeds #1, out[1] feeds #2 and out[2] feeds
		// #3.
		result = result + "#1 P"+Convert.toPulseWrist(out[0]);
		result = result+" #2 P"+Convert.toPulseElbow(out[1]);
		result = result+" #3 P"+Convert.toPulseShoulder(out[2])+" T3000";

		return result;
	}
	
	public static String grab(){
		return "#6 P900 T2000";
		
	}
	public static String put(){
		return "#6 P1600 T2000";
		
	}
	public static String initializeArm(){
			
		return "#0 P1500 #1 P1500 #2 P1500 #3 P1500 #4 P1500";
		}
	
	
	// Start: x y grab, e.g. 20 10 true
	public static void main(String[] args) throws IOException {
		// Needs three arguments; parseBoolean yields false for anything but "true" in any case, so
		// other text sends put.
		main(Double.parseDouble(args[0]), Double.parseDouble(args[1]), Boolean.parseBoolean(args[2]));
	}
	
	public static void main(double x, double y, boolean grab) throws IOException {
		ReadSerialPort port = new ReadSerialPort();
		

		// Must come first, since print forwards to the reader that main sets up.
		port.main();
		port.print(initializeArm());

		port.print("#1 P1500 T2000");
		port.print("#2 P1500 T2000");
		port.print("#3 P1500 T2000");
		System.out.println("The Arm is Ready");
		
		double [] angles = Navigation.getAngles(x, y);
		// The reset commands have already been sent when an out-of-range point stops the run here.
		if(angles==null)return;
		port.print(Navigation.sendPulse(angles));
		
		if(grab)port.print(Navigation.grab());
		else port.print(Navigation.put());
		
		
	}
}
