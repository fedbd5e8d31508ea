/*
 * Opens a named serial port at 115200 baud, 8 data bits, 1 stop bit and no parity. A background
 * thread echoes every received byte to standard output. Commands are written with a trailing
 * carriage return. main() builds a second ReadSerialPort, connects it and keeps its reader, and
 * print and initArm forward through that reader, so main must succeed before either is called.
 */
import gnu.io.CommPort;
import gnu.io.CommPortIdentifier;
import gnu.io.SerialPort;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ReadSerialPort {

	ReadSerialPort port;
	SerialReader serialReader;
	CommPort commPort;

	SerialReader connect(String portName) throws Exception {

		CommPortIdentifier portIdentifier = CommPortIdentifier
				.getPortIdentifier(portName);
		// An owned port, like a non-serial one, makes connect return null instead of throwing.
		if (portIdentifier.isCurrentlyOwned()) {
			System.out.println("Error: Port is currently in use");
		} else {
			commPort = portIdentifier.open(this.getClass().getName(),
					2000);

			if (commPort instanceof SerialPort) {
				SerialPort serialPort = (SerialPort) commPort;
				serialPort.setSerialPortParams(115200, SerialPort.DATABITS_8,
						SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);

				InputStream in = serialPort.getInputStream();
				OutputStream out = serialPort.getOutputStream();

				SerialReader reader = new SerialReader(in, out);

				(new Thread(reader)).start();

				return reader;
			} else {
				System.out
						.println("Error: Only serial ports are handled by this example.");
			}
		}
		return null;
	}

	public static class SerialReader implements Runnable {
		InputStream in;
		OutputStream out;

		public SerialReader(InputStream in, OutputStream out) {
			this.in = in;
			this.out = out;

		}

		BufferedReader reader;

		public void run() {
			System.out.println("reading serial");
			
			try {
				int c;
				while ((c = this.in.read()) != -1) {
					System.out.print((char) c);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		void print(String s) throws IOException {

			out.write(s.getBytes());
			// 0x0D is a carriage return ending each command.
			out.write(0x0D);
			out.flush();
		}

	}

	/**
	 * Throws if the port can't be opened or set up, closing it if it was opened.
	 */
	public void main() throws IOException {
		try {
			port = new ReadSerialPort();

			serialReader = port.connect("/dev/ttyUSB0");
			
			// A null reader from connect makes this call throw NullPointerException, which the
			// catch wraps in an IOException.
			serialReader.print("VER");
			
		} catch (Exception e) {
			// Closes only when a port was opened but no reader came back, which is the non-serial
			// case.
			if (serialReader == null && port.commPort != null) port.commPort.close();
			throw new IOException(e);

		}
	}

	public void print(String s) throws IOException {
		serialReader.print(s);
	}

	public void initArm() throws IOException {
		serialReader.print("#0 P1500 #1 P1500 #2 P1500 #3 P1500 #4 P1500 T2000");
	}
}
