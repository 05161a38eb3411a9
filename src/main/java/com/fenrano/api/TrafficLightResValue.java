/*
 * Pairs a resource name with a long value; toString joins both after a label.
 */
package com.fenrano.api;

public class TrafficLightResValue {
    public String resName;
    public long resValue;

    @Override
    public String toString() {
        return "TrafficLightResValue:"+resName+","+resValue;
    }
}
