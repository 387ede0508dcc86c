package com.sap.ip.bi.sdk.util.impl;

/**
 * The usage: Put a new BITakeTime() at the begin of the
 * took-time part. Stopping can be done by calling stop() or stop(boolean).
 * 
 * The message-texts and the divisor can be defined at the
 * constructor. You have a possibility to use the normal
 * constructor (without parameter).
 * 
 */
public class BITakeTime {

	private long time = 0;
	private long timeDivisor = 1;
	private String startMessage = null;
	private String stopMessage = null;
	private String successMessage = null;
	private String failMessage = null;

	/**
	 * A divisor of 0 is forced to 1 here; a negative divisor is kept and yields a negative printed
	 * time.
	 */
	public BITakeTime(String _startMessage, String _stopMessage,
			String _successMessage, String _failMessage, long _timeDivisor) {
		// timeDivisor==0 can't work
		if (_timeDivisor == 0)
			_timeDivisor = 1;
		init(_startMessage, _stopMessage, _successMessage,_failMessage, _timeDivisor);
	}

	public BITakeTime(String _startMessage, String _stopMessage,
			String _successMessage,String _failMessage) {
		init(_startMessage, _stopMessage, _successMessage,_failMessage, 1);
	}

	public BITakeTime() {
		init(null,null,null,null, 1);
	}

	/**
	 * Prints the start message without a newline, so the stop text continues on the same output
	 * line.
	 */
	private void init(String startMessage, String stopMessage, String _successMessage,String _failMessage,
			long timeDivisor) {
		this.startMessage = startMessage;
		this.stopMessage = stopMessage;
		this.successMessage = _successMessage;
		this.failMessage = _failMessage;
		this.timeDivisor = timeDivisor;

		if (this.startMessage != null) {
			System.out.print(this.startMessage);
		} else {
			System.out.print("Processing...");
		}
		// The clock starts only after printing, so print time is not counted.
		time = System.currentTimeMillis();
	}

	public void stop(boolean successCondition) {
		stopKernl( successCondition,true);
	}

	public void stop() {
		stopKernl(false,false);
	}

	/**
	 * Elapsed milliseconds are divided by timeDivisor but the label always says "ms"; for example
	 * 3000 ms with divisor 1000 prints "3.0 ms".
	 */
	public void stopKernl(boolean succeeded, boolean successConditionProvided) {
		// calculating took time
		double printTime = ((double) (System.currentTimeMillis() - time))
				/ (double) timeDivisor;

		String stopMessageOutput = null;
		if (stopMessage != null) {
			stopMessageOutput = " " + stopMessage + ": " + printTime + " ms.";
		} else {
			stopMessageOutput = " done after " + printTime + " ms.";
		}
		// Only stop(boolean) adds a success or failure text; stop() ends the line right after the
		// time.
		if (successConditionProvided) {
			System.out.print(stopMessageOutput);
			if (succeeded) {
				if ( successMessage != null ) {
					System.out.println(" " + successMessage );
				} else {
					System.out.println(" -> Success!");
				}
			} else {
				if ( failMessage != null ) {
					System.out.println(" " + failMessage );
				} else {
					System.out.println(" -> Failed!");
				}
			}
		} else {
			System.out.println(stopMessageOutput);
		}

	}
}
