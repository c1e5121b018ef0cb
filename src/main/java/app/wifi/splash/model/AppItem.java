/*
 * Plain holder whose public fields are set only by the constructor; AppListAdapter reads title and
 * icon from it.
 */
package app.wifi.splash.model;

/**
 * One app of the catalog: its icon address, title and link.
 */
public class AppItem {
    public String icon;
    public String title;
    public String link;

    public AppItem(String icon, String title, String link) {
        this.icon = icon;
        this.title = title;
        this.link = link;
    }
}
