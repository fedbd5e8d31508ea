/*
 * Checks Navigation against a forward-kinematics model of the arm: the angles it returns must put
 * the tip within 1 unit of each target, and out-of-range points give null. Further tests check the
 * move command's format and the order of commands a stub controller receives.
 */
import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.junit.Test;

public class NavigationTest {

	// Tip of the gripper from the wrist, elbow and shoulder angles (degrees), by the arm's forward kinematics.
	static double [] tip(double [] angles){
		// Each joint's absolute angle adds its own angle minus 180 to the one before it, starting
		// from the shoulder; the links are 25, 25 and 10 long, raised 10 above the base.
		double s = Math.toRadians(angles[2]), a = s + Math.toRadians(angles[1] - 180), b = a + Math.toRadians(angles[0] - 180);
		return new double[]{25*Math.cos(s) + 25*Math.cos(a) + 10*Math.cos(b), 10 + 25*Math.sin(s) + 25*Math.sin(a) + 10*Math.sin(b)};
	}

	@Test
	public void anglesReachThePointAcrossTheRange(){
		double [][] points = {{5, 0}, {35, 0}, {5, 26}, {35, 26}, {20, 10}};
		for(double [] p : points){
			double [] t = tip(Navigation.getAngles(p[0], p[1]));
			assertTrue(p[0]+" "+p[1], Math.hypot(t[0] - p[0], t[1] - p[1]) < 1);
		}
	}

	@Test
	public void pointsOutsideTheRangeGiveNull(){
		assertNull(Navigation.getAngles(4.9, 10));
		assertNull(Navigation.getAngles(20, 26.1));
	}

	@Test
	public void sendPulseGivesTheMoveCommand(){
		// Each pulse is 1500 + (angle − 90) × 1000 / 90, as in Convert.toPulse: 90 gives 1500, 45
		// gives 1000, 180 gives 2500.
		assertEquals("#1 P1500 #2 P1000 #3 P2500 T3000", Navigation.sendPulse(new double[]{90, 45, 180}));
	}

	// The only test that opens the port: ReadSerialPort never closes it.
	@Test(timeout = 60000)
	public void mainMovesTheArmThroughTheControllerAndGrabs() throws Exception {
		Process controller = new ProcessBuilder("stubs/ssc32").redirectErrorStream(true).start();
		try {
			while(!new File("/dev/ttyUSB0").exists()) Thread.sleep(50);
			Navigation.main(20, 10, true);
			BufferedReader printed = new BufferedReader(new InputStreamReader(controller.getInputStream()));
			String [] commands = {"VER", "#0 P1500 #1 P1500 #2 P1500 #3 P1500 #4 P1500", "#1 P1500 T2000", "#2 P1500 T2000",
					"#3 P1500 T2000", Navigation.sendPulse(Navigation.getAngles(20, 10)), "#6 P900 T2000"};
			for(String command : commands) assertEquals(command, printed.readLine());
		} finally {
			controller.destroy();
		}
	}
}
