package unnamed;

public interface TabConfigurator {

    /**
     * Receives each tab with its position so it can be configured.
     */
    void onConfigureTab(TabHost tab, int position);
}
