/*
 * Value object that pairs a station with a queue list and an index; equality, hashing and text all
 * use those three fields.
 */
package unnamed;

import com.privelor.jukebox.model.Station;

import java.util.ArrayList;

public final class CarStationItem {

    public final Station station;

    public final ArrayList queue;

    public final int index;

    public CarStationItem(int n, Station station, ArrayList queue) {
        this.station = station;
        this.queue = queue;
        this.index = n;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CarStationItem) {
                CarStationItem item = (CarStationItem) other;
                // Two items are equal when station and queue are equal by equals and the indexes
                // match; any object that is not a CarStationItem, null included, is unequal.
                if (!this.station.equals(item.station) || !this.queue.equals(item.queue) || this.index != item.index) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three fields with the usual multiplier 31; a null station or queue throws
        // NullPointerException here.
        return (this.station.hashCode() * 31 + this.queue.hashCode()) * 31 + this.index;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        StringBuilder text = builder.append("CarStationItem(station=");
        text.append(this.station);
        text.append(", queue=");
        text.append(this.queue);
        text.append(", index=");
        text.append(this.index);
        text.append(')');
        return builder.toString();
    }
}
