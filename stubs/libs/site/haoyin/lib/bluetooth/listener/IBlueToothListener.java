// Stand-in for the CX label printer SDK (site.haoyin.lib, not available here): connection events.
package site.haoyin.lib.bluetooth.listener;

public interface IBlueToothListener {
    void onConnected();

    void onDisConnected();

    void onError();
}
