package f.wifi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import zenmezo.allifirouter.R;

/**
 * One row per scanned network, with its SSID and frequency.
 */
public class WifiListAdapter extends BaseAdapter {
    public ArrayList<WifiItem> items;
    public Context context;

    public WifiListAdapter(ArrayList<WifiItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.wifi_list_item, parent, false);
        WifiItem item = items.get(position);
        ((TextView) row.findViewById(R.id.ssid)).setText(item.ssid);
        ((TextView) row.findViewById(R.id.frequency)).setText(item.frequency);
        return row;
    }
}
