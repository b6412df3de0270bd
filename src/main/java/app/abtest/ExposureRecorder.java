/*
 * Contract to record an int per string key, read all recorded pairs back as a map, and clear them.
 */
package app.abtest;

import java.util.Map;

public interface ExposureRecorder {

    public void recordExposure(String key, int value);


    public Map<String, Integer> getExposureCounts();


    public void clear();
}
