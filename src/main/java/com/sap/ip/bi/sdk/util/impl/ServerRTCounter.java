package com.sap.ip.bi.sdk.util.impl;

/**
 * Singleton class that counts roundtrips to server and other global variables
 * (not persisting over JVM) Singleton provides
 * accessors at .counter, .result, .time and generic accessor at .getCounter(int), .addToCounter(int), .resetCounter(int)
 *  
 */
public class ServerRTCounter {

    // constants to access internal counters
    public static final int SERVER_ROUNDTRIPS = 0;

    public static final int RESULT_BYTES = 1;

    public static final int NATIVE_TIME  = 2;
    
    public static final int TIME_KEEPER  = 3;
    
    public static final int MMR_INSTANCE   = 4;
    // generic counter implementation
    private static final int max = MMR_INSTANCE;
    /**
     * Counters and timer are static, so all uses in the JVM share them, and updates are not
     * synchronized.
     */
    private static final long counter[] = new long[max + 1];
    private static long timer = System.currentTimeMillis();

    // singleton implementation
    private static final ServerRTCounter instance = new ServerRTCounter();

    public static ServerRTCounter getInstance() {
        return instance;
    }

    // dedicated accessors for roundtrips 
    public void incrementCounter() {
        incrementCounter(SERVER_ROUNDTRIPS);
    }

    public void incrementCounter(final int counter) {
        assertCounter(counter);
        ServerRTCounter.counter[counter]++;    
    }
    
    public void addToCounter(final int counter, long value) {
        assertCounter(counter);
        ServerRTCounter.counter[counter] += value;    
    }
    
    // adds a value to the roundtrip counter
    public void addValue(long value) {
        addToCounter(SERVER_ROUNDTRIPS, value);
    }

    /**
     * TIME_KEEPER is left out of this reset; the static reset clears all five.
     */
    public void resetCounter() {
        resetCounter(SERVER_ROUNDTRIPS);
        resetCounter(RESULT_BYTES);
        resetCounter(NATIVE_TIME);
        resetCounter(MMR_INSTANCE);
    }

    // reset of a single counter
    public void resetCounter(final int counter) {
        assertCounter(counter);
        ServerRTCounter.counter[counter] = 0;    
    }    

    // global reset
    public static void reset() {
        for (int i = 0; i < ServerRTCounter.counter.length; i++) {
            ServerRTCounter.counter[i] = 0;
        }
    }
  
    // accessors at counters
    public long getCounter() {
        return getCounter(SERVER_ROUNDTRIPS);
    }
    
    public long getCounter(final int counter) {
        assertCounter(counter);
        return ServerRTCounter.counter[counter];    
    }
    
    // time keeping
    public void setTimer() {
        timer = System.currentTimeMillis();
    }
    
    public long getTimer() {
        return (System.currentTimeMillis() - timer);
    }
    
    /**
     * The argument is a counter index, not a time; the elapsed milliseconds since the last
     * setTimer are added to it and the timer restarts, so successive calls add adjacent intervals.
     */
    public void addToTimer(final int timer) {
        final long diff = getTimer();
        setTimer();
        addToCounter (timer, diff );
    }

    /**
     * Trivial test method... by convention counter must be within [0...max].
     * 
     * @param counter
     */
    private static void assertCounter(final int counter) {
        // Valid indexes are 0 to 4; anything else throws.
        if (counter < 0 || counter > max) {
            throw new RuntimeException("invalid counter " + counter);
        }
    }
}
