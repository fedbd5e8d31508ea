import static org.junit.Assert.*;

import org.junit.Test;

public class NavigationTest {

	// Tip of the gripper from the wrist, elbow and shoulder angles (degrees), by the arm's forward kinematics.
	static double [] tip(double [] angles){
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
		assertEquals("#1 P1500 #2 P1000 #3 P2500 T3000", Navigation.sendPulse(new double[]{90, 45, 180}));
	}
}
