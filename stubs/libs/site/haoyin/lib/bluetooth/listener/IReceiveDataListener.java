// Stand-in for the CX label printer SDK (site.haoyin.lib, not available here): data the printer
// sends back.
package site.haoyin.lib.bluetooth.listener;

public interface IReceiveDataListener {
    void onReceiveData(byte[] packet);
}
