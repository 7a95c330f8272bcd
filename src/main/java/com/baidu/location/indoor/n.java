package com.baidu.location.indoor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import com.baidu.location.indoor.mapversion.a_2;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/**
 * Step detector driven by a 30 ms timer: it filters accelerometer magnitudes, decides when a step
 * peak has passed and reports a step length with raw and adjusted headings to the listener.
 */
public class n {

    public interface a {
        void a(double stepLength, double rawHeading, double heading, long timeStamp);
    }

    Timer a;
    private boolean running;
    int v;
    int w;
    private final long updatePeriod = 30L;
    boolean k = true;
    private boolean l = false;
    private boolean m = false;
    volatile int n = 1;
    private int motionBits = 1;
    private float[] gravity = new float[3];
    float[] q = new float[]{0.0F, 0.0F, 0.0F};
    double[] r = new double[]{0.0, 0.0, 0.0};
    private int windowSize = 31;
    private double[] magnitudeWindow = new double[windowSize];
    private int windowIndex = 0;
    private double[] recentMagnitudes = new double[6];
    private int recentIndex = 0;
    private long lastStepTime = 0L;
    private int stepCount = 0;
    private int samplesSinceStep = 0;
    private double E = 0.0;
    private double maxMagnitude = 0.0;
    private double minMagnitude = 100.0;
    private double minStepLength = 0.5;
    private double stepLength = minStepLength;
    private double maxStepLength = 0.85;
    private double stepLengthFactor = 0.42;
    private int L = -1;
    private float headingOffset = 0.0F;
    int N = 20;
    int O = 0;
    double[] P = new double[N];
    boolean Q = false;
    private double lastHeading = -1.0;
    private String sensorSignature = null;
    public SensorEventListener b = new o(this);
    private double peakThreshold = 1.6;
    private int minStepInterval = 440;
    SensorManager d;
    private int sensorDelay;
    private Sensor accelerometer;
    Sensor h;
    private Sensor gyroscope;
    private a listener;

    /**
     * The field listener is left null here and is set only by the public constructor. Any sensor
     * lookup failure is swallowed, leaving the sensor fields null.
     */
    private n(Context context, int sensorDelay) {
        try {
            d = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            this.sensorDelay = sensorDelay;
            accelerometer = d.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            h = d.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            if (a_2.b()) {
                gyroscope = d.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            }
            j();
        } catch (Exception localException) {
        }
    }

    public n(Context context, a listener) {
        this(context, SensorManager.SENSOR_DELAY_GAME);
        this.listener = listener;
    }

    // Moves an angle towards a target by the given fraction, taking the shorter way around the circle.
    private double a(double angle, double target, double fraction) {
        double delta = target - angle;
        if (delta < -180.0) {
            delta += 360.0;
        } else if (delta > 180.0) {
            delta -= 360.0;
        }
        return angle + fraction * delta;
    }

    static double access$2200(n tracker, double angle, double target, double fraction) {
        return tracker.a(angle, target, fraction);
    }

    // Sample variance.
    private double a(double[] values) {
        int length = values.length;
        double sum = 0.0;
        for (int i = 0; i < length; i++) {
            sum += values[i];
        }
        double average = sum / length;
        double result = 0.0;
        for (int i = 0; i < length; i++) {
            result += (values[i] - average) * (values[i] - average);
        }
        return result / (length - 1);
    }

    /**
     * Six-slot ring buffer of magnitudes. recentIndex always ends in 0-5 and points at the slot
     * written next.
     */
    private void a(double value) {
        recentMagnitudes[recentIndex % 6] = value;
        recentIndex++;
        recentIndex %= 6;
    }

    private synchronized void a(int bits) {
        motionBits = bits | motionBits;
    }

    // High-pass filter that removes the gravity component.
    private float[] a(float x, float y, float z) {
        float[] filteredValues = new float[3];
        gravity[0] = gravity[0] * 0.8F + x * 0.19999999F;
        gravity[1] = gravity[1] * 0.8F + y * 0.19999999F;
        gravity[2] = gravity[2] * 0.8F + 0.19999999F * z;
        filteredValues[0] = x - gravity[0];
        filteredValues[1] = y - gravity[1];
        filteredValues[2] = z - gravity[2];
        return filteredValues;
    }

    static float[] access$2600(n tracker, float x, float y, float z) {
        return tracker.a(x, y, z);
    }

    /**
     * True when any of the five older samples exceeds the newest by more than threshold, meaning
     * the peak is behind. Adding 12 keeps the index non-negative: recentIndex=0, i=5 gives
     * (0-1-5+12)%6 = 0.
     */
    private boolean b(double threshold) {
        for (int i = 1; i <= 5; i++) {
            if (recentMagnitudes[(recentIndex - 1 - i + 6 + 6) % 6] - recentMagnitudes[(recentIndex - 1 + 6) % 6] > threshold) {
                return true;
            }
        }
        return false;
    }

    final boolean i() {
        boolean hasEnergy = false;
        for (int i = 0; i < N; i++) {
            if (P[i] > 1e-07) {
                hasEnergy = true;
                break;
            }
        }
        return hasEnergy;
    }

    // Builds a string of '0'/'1' flags telling which sensor types the device has.
    private void j() {
        try {
            // -1 is Sensor.TYPE_ALL, so every sensor on the device is listed.
            List<Sensor> availSensors = d.getSensorList(-1);
            HashMap<Integer, Integer> sensorTypes = new HashMap<Integer, Integer>();
            sensorTypes.put(Sensor.TYPE_ACCELEROMETER, 0);
            sensorTypes.put(Sensor.TYPE_LINEAR_ACCELERATION, 1);
            sensorTypes.put(Sensor.TYPE_GRAVITY, 2);
            sensorTypes.put(Sensor.TYPE_GYROSCOPE, 3);
            sensorTypes.put(Sensor.TYPE_MAGNETIC_FIELD, 4);
            sensorTypes.put(Sensor.TYPE_ROTATION_VECTOR, 5);
            sensorTypes.put(Sensor.TYPE_PRESSURE, 6);
            if (Build.VERSION.SDK_INT >= 18) {
                sensorTypes.put(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED, 7);
                sensorTypes.put(Sensor.TYPE_GYROSCOPE_UNCALIBRATED, 8);
            }
            // Length is 7, or 9 from API 18 on. On API 18+, a device with only an accelerometer
            // and a gyroscope gives "100100000". If anything throws, sensorSignature stays null.
            int totalSensors = sensorTypes.size();
            char[] signature = new char[totalSensors];
            for (int i = 0; i < totalSensors; i++) {
                signature[i] = '0';
            }
            for (Sensor sensor : availSensors) {
                int type = sensor.getType();
                if (sensorTypes.get(type) == null) {
                    continue;
                }
                int index = sensorTypes.get(type);
                if (index >= totalSensors) {
                    continue;
                }
                signature[index] = '1';
            }
            sensorSignature = new String(signature);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    private void k() {
        k = false;
    }

    final void l() {
        // Nothing runs until v reaches 20 or while the tracker is stopped.
        if (v < 20) {
            return;
        }
        if (!running) {
            return;
        }
        long timeStamp = System.currentTimeMillis();
        float[] accelAxisValues = new float[3];
        System.arraycopy(q, 0, accelAxisValues, 0, 3);
        double[] orientationAxisValues = new double[3];
        System.arraycopy(r, 0, orientationAxisValues, 0, 3);
        double magnitude = Math.sqrt(accelAxisValues[0] * accelAxisValues[0]
                + accelAxisValues[1] * accelAxisValues[1] + accelAxisValues[2] * accelAxisValues[2]);
        magnitudeWindow[windowIndex] = magnitude;
        a(magnitude);
        samplesSinceStep++;
        // else-if: one sample updates maxMagnitude or minMagnitude, never both. After a step both
        // restart at the current magnitude.
        if (magnitude > maxMagnitude) {
            maxMagnitude = magnitude;
        } else if (magnitude < minMagnitude) {
            minMagnitude = magnitude;
        }
        windowIndex++;
        // Every 31 samples the variance is checked. The still state (n == 0) holds only while
        // variance stays under 0.3, and any 1 result switches it to moving. Bits are OR-ed into
        // motionBits until f() clears them.
        if (windowIndex == windowSize) {
            windowIndex = 0;
            double var = a(magnitudeWindow);
            if (n == 0 && var < 0.3) {
                a(0);
                n = 0;
            } else {
                a(1);
                n = 1;
            }
        }
        // A step needs at least minStepInterval (440) ms since the previous one plus a peak drop
        // larger than peakThreshold (1.6).
        if (timeStamp - lastStepTime > minStepInterval && b(peakThreshold)) {
            stepCount++;
            lastStepTime = timeStamp;
            double heading = orientationAxisValues[0];
            double actualHeading = orientationAxisValues[0];
            boolean provideUpdate = false;
            if (k && l && a_2.b()) {
                heading = a_2.c()[0];
                if (Double.isNaN(heading) || heading < 0.0) {
                    heading = orientationAxisValues[0];
                }
                provideUpdate = true;
            }
            // Fewer than 40 samples since the last step (about 1.2 s at 30 ms) scales length by
            // the peak-to-trough range. A range of 4 gives 4^0.25 * 0.42 = 0.59, clamped to [0.5,
            // 0.85]. Longer gaps use 0.5.
            if (samplesSinceStep < 40 && samplesSinceStep > 0) {
                stepLength = Math.sqrt(Math.sqrt(maxMagnitude - minMagnitude)) * stepLengthFactor;
                if (stepLength > maxStepLength) {
                    stepLength = maxStepLength;
                } else if (stepLength < minStepLength) {
                    stepLength = minStepLength;
                }
            } else {
                stepLength = minStepLength;
            }
            // Orientation is in degrees.  Normalize to 0 - 360.
            heading += headingOffset;
            // A single correction each way only handles a sum within one turn outside 0-360.
            if (heading > 360.0) {
                heading -= 360.0;
            }
            if (heading < 0.0) {
                heading += 360.0;
            }
            samplesSinceStep = 1;
            maxMagnitude = magnitude;
            minMagnitude = magnitude;
            lastHeading = heading;
            // listener must be non-null here, which only the public constructor guarantees.
            if (Q || provideUpdate) {
                listener.a(stepLength, actualHeading, heading, timeStamp);
            }
        }
    }

    public void a() {
        if (!this.running) {
            if (accelerometer != null) {
                try {
                    d.registerListener(b, accelerometer, sensorDelay);
                } catch (Exception localException) {
                    k = false;
                }
                // The timer and running are set only when an accelerometer exists. Updates start
                // after 500 ms, then every updatePeriod (30) ms.
                a = new Timer("UpdateData", false);
                p updateTask = new p(this);
                a.schedule(updateTask, 500L, updatePeriod);
                this.running = true;
            }
            if (h != null) {
                try {
                    d.registerListener(b, h, sensorDelay);
                } catch (Exception localException) {
                    k = false;
                }
            }
        }
    }

    public void a(boolean enabled) {
        this.l = enabled;
        // k is cleared once per start, disabling the a_2 heading branch in l(). b() resets m so
        // the next start repeats this.
        if (enabled && !m) {
            k();
            m = true;
        }
    }

    public void b() {
        if (this.running) {
            this.running = false;
            try {
                d.unregisterListener(b);
            } catch (Exception localException) {
            }
            // cancel stops future runs, and purge drops the cancelled task from the queue.
            a.cancel();
            a.purge();
            a = null;
            m = false;
            if (a_2.b()) {
                a_2.a();
            }
        }
    }

    public synchronized int c() {
        // Before 20 samples, c() reports 1 and d() reports -1 instead of real state.
        if (v < 20) {
            return 1;
        }
        return motionBits;
    }

    public synchronized int d() {
        if (v < 20) {
            return -1;
        }
        return stepCount;
    }

    public double e() {
        return lastHeading;
    }

    public synchronized void f() {
        motionBits = 0;
    }

    public boolean g() {
        return l;
    }

    protected String h() {
        return sensorSignature;
    }
}
