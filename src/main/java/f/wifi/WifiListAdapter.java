/*
 * Fills one list row per WifiItem, reusing rows the list recycles.
 */
package f.wifi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import zenmezo.allifirouter.R;

/**
 * One row per scanned network, with its SSID and frequency.
 */
public class WifiListAdapter extends ArrayAdapter<WifiItem> {
    /**
     * Takes the items before the context, the reverse of the order ArrayAdapter's constructor
     * expects.
     */
    public WifiListAdapter(ArrayList<WifiItem> items, Context context) {
        super(context, R.layout.wifi_list_item, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row gets both texts overwritten below, so it never keeps a previous network's
        // name or frequency.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.wifi_list_item, parent, false);
        WifiItem item = getItem(position);
        ((TextView) row.findViewById(R.id.ssid)).setText(item.ssid);
        ((TextView) row.findViewById(R.id.frequency)).setText(item.frequency);
        return row;
    }
}
