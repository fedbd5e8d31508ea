/*
 * Tests ReadSerialPort without hardware: the command that initArm writes, and connect to a device
 * that does not exist.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

import gnu.io.NoSuchPortException;

public class ReadSerialPortTest {

	@Test
	public void initArmWritesItsCommandEndedByACarriageReturn() throws Exception {
		ReadSerialPort port = new ReadSerialPort();
		ByteArrayOutputStream written = new ByteArrayOutputStream();
		// Swaps in a reader whose output is an in-memory buffer, so the written bytes can be
		// compared and no port is opened.
		port.serialReader = new ReadSerialPort.SerialReader(null, written);
		port.initArm();
		assertEquals("#0 P1500 #1 P1500 #2 P1500 #3 P1500 #4 P1500 T2000\r", written.toString());
	}

	@Test(expected = NoSuchPortException.class)
	public void connectToAMissingPortThrows() throws Exception {
		new ReadSerialPort().connect("/dev/ttyMISSING");
	}
}
