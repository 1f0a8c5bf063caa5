// Stand-in for the CX label printer SDK (site.haoyin.lib, not available here): the Bluetooth link.
// Bonded devices, the open state and discovery come from Android's BluetoothAdapter (Robolectric's
// ShadowBluetoothAdapter sets them); "connecting" succeeds for a bonded device while Bluetooth is
// on, and nothing real is opened.
package site.haoyin.lib.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import java.util.Collections;
import java.util.Set;

import site.haoyin.lib.CXComm;
import site.haoyin.lib.bluetooth.listener.IBlueToothListener;
import site.haoyin.lib.bluetooth.listener.IReceiveDataListener;

public class CXBlueTooth extends CXComm {
    private static final String TAG = "CXBlueTooth";
    private static CXBlueTooth instance;

    private volatile boolean connected;
    private IBlueToothListener blueToothListener;

    private CXBlueTooth() {
    }

    public static synchronized CXBlueTooth getInstance() {
        if (instance == null) {
            instance = new CXBlueTooth();
        }
        return instance;
    }

    public void setBlueToothListener(IBlueToothListener listener) {
        this.blueToothListener = listener;
    }

    public void recv(IReceiveDataListener listener) {
    }

    public boolean isBlueToothOpen() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public Set<BluetoothDevice> getBondedDevices() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            if (adapter != null && adapter.getBondedDevices() != null) {
                return adapter.getBondedDevices();
            }
        } catch (SecurityException e) {
            Log.e(TAG, "no Bluetooth permission", e);
        }
        return Collections.emptySet();
    }

    public void scanDevices() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            if (adapter != null && adapter.isEnabled() && !adapter.isDiscovering()) {
                adapter.startDiscovery();
            }
        } catch (SecurityException e) {
            Log.e(TAG, "no Bluetooth permission", e);
        }
    }

    public void stopScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            if (adapter != null && adapter.isDiscovering()) {
                adapter.cancelDiscovery();
            }
        } catch (SecurityException e) {
            Log.e(TAG, "no Bluetooth permission", e);
        }
    }

    public void conn(BluetoothDevice device) {
        boolean bonded = false;
        if (device != null && isBlueToothOpen()) {
            for (BluetoothDevice d : getBondedDevices()) {
                if (d.getAddress().equals(device.getAddress())) {
                    bonded = true;
                    break;
                }
            }
        }
        connected = bonded;
        if (blueToothListener != null) {
            if (bonded) {
                blueToothListener.onConnected();
            } else {
                blueToothListener.onError();
            }
        }
    }

    public void disconnect() {
        if (!connected) {
            return;
        }
        connected = false;
        if (blueToothListener != null) {
            blueToothListener.onDisConnected();
        }
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
