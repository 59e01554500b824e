/**
 * Starts MSH_LRSParser.exe without waiting; start failures are only printed.
 */
public class LRFConverter {
	public void start()
	{
		try {
			Runtime rt = Runtime.getRuntime();
			rt.exec("MSH_LRSParser.exe");
		} catch (Exception e) {
			System.err.println("Problem executing LRF converter");
		}		
	}
}
