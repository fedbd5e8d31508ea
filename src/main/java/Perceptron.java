import java.util.Locale;
import java.util.Scanner;

public class Perceptron {

	double [] in, hidden, out;
	// One row a unit: its input weights, then its bias.
	double [][] hiddenWeights, outWeights;
	
	// Reads weights.txt from the classpath: a comment line, the three layer sizes, then the rows.
	public static Perceptron loadFile(){
		Scanner s = new Scanner(Perceptron.class.getResourceAsStream("/weights.txt")).useLocale(Locale.ROOT);
		s.nextLine();
		Perceptron p = new Perceptron();
		p.in = new double[s.nextInt()];
		p.hidden = new double[s.nextInt()];
		p.out = new double[s.nextInt()];
		p.hiddenWeights = read(s, p.hidden.length, p.in.length);
		p.outWeights = read(s, p.out.length, p.hidden.length);
		return p;
	}
	
	static double [][] read(Scanner s, int units, int inputs){
		double [][] w = new double[units][inputs+1];
		for(double [] row : w)
			for(int i=0;i<row.length;i++) row[i] = s.nextDouble();
		return w;
	}
	
	public void loadNumber(double x, double y){
		in[0] = x;
		in[1] = y;
	}
	
	public void propagate(){
		layer(hiddenWeights, in, hidden, true);
		layer(outWeights, hidden, out, false);
	}
	
	static void layer(double [][] w, double [] in, double [] out, boolean tanh){
		for(int j=0;j<out.length;j++){
			double sum = w[j][in.length];
			for(int i=0;i<in.length;i++) sum += w[j][i]*in[i];
			out[j] = tanh ? Math.tanh(sum) : sum;
		}
	}
}
