/*
 * Binds catalog apps to grid cells: the title is set at once and the icon is fetched later.
 * getView reuses or inflates a cell, sets the title, and starts one thread per icon download,
 * which decodes the image and posts it back through handler. The ImageView's tag links the two
 * halves: it holds the icon address the cell currently wants, and a finished download is applied
 * only while the tag still matches.
 */
package app.wifi.splash.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.wifi.splash.model.AppItem;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import zenmezo.allifirouter.R;

/**
 * One grid cell per app: its title, and its icon once loaded from the icon address. A cell whose
 * icon can't be had shows its title alone.
 */
public class AppListAdapter extends ArrayAdapter<AppItem> {
    /**
     * Bound to the main looper, so the icon is set on the UI thread although it is decoded on a
     * worker thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public AppListAdapter(Context context, ArrayList<AppItem> items) {
        super(context, R.layout.app_list_item, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.app_list_item, parent, false);
        final AppItem item = getItem(position);
        ((TextView) cell.findViewById(R.id.app_title)).setText(item.title);
        final ImageView iconView = cell.findViewById(R.id.app_icon);
        // A cell bound again to the same app keeps the icon it has or is loading.
        if (item.icon.equals(iconView.getTag())) {
            return cell;
        }
        // Clears the previous app's icon so a recycled cell shows no wrong image while its own
        // loads; there is no cache, so every change of app downloads the icon again.
        iconView.setImageDrawable(null);
        iconView.setTag(item.icon);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(item.icon).openStream()) {
                    final Bitmap icon = BitmapFactory.decodeStream(in);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A recycled cell may show another app by now.
                            if (item.icon.equals(iconView.getTag())) {
                                iconView.setImageBitmap(icon);
                            }
                        }
                    });
                } catch (Exception e) {
                    // No icon: the cell keeps its title alone.
                }
            }
        }).start();
        return cell;
    }
}
