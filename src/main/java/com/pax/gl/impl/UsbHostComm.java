/*
 * Gives an app USB host access to an attached device through the platform UsbManager: it lists
 * attached devices, and setPaxSpecialUsbDevice accepts one vendor/product pair and stores it along
 * with the interface class and endpoint type to match. The order of calls is
 * setPaxSpecialUsbDevice, then connect, then send and recv. connect asks for permission, claims
 * the matching interface, picks its bulk endpoints and registers a detach receiver; disconnect
 * undoes all of this. When paxDevice is set, traffic goes through a framed command protocol. Each
 * frame has a 4-byte header: sequence, command, and a little-endian payload length. A checksum is
 * packed into the high nibbles of the first two bytes. queryStatus, pax_usb_tx and recvFrames
 * share sequenceNumber, pendingSendLength, pendingRecvLength and mUsbReturn.
 */
package com.pax.gl.impl;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.SystemClock;

import com.pax.gl.AppLog;
import com.pax.gl.comm.CommException;
import com.pax.gl.comm.IComm;
import com.pax.gl.comm.ICommUsbHost;
import com.pax.gl.convert.IConvert;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Timeouts for whole sends and receives come from the inherited getSendTimeout and getRecvTimeout;
 * every single framed transfer uses CMD_TIMEOUT_MS instead.
 */
class UsbHostComm extends BaseComm implements ICommUsbHost {
    private final static String MODULE_NAME = "CommUsbHost";

    // Application Context
    private Context appContext;

    /**
     * The same action string is used for the receiver's filter and for the PendingIntent given to
     * UsbManager, so the system's answer reaches the receiver that requestPermission registers.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.usbcontroller.USB_PERMISSION";

    /**
     * Replaced on every requestPermission call; the permission receiver signals it to wake the
     * waiting thread.
     */
    private PermissionWaiter permissionWaiter;
    private UsbManager usbManager;
    private UsbDevice usbDevice = null;
    private UsbInterface usbInterface = null;
    private UsbDeviceConnection deviceConnection = null;
    /**
     * Both endpoints are set by findEndpoints, which succeeds when only one direction is found, so
     * either can be null; send, recv, reset and recvNonBlocking check them before use.
     */
    private UsbEndpoint endpointIn; // 获取数据用这个
    private UsbEndpoint endpointOut; // 输出数据  发送数据用这个
    /**
     * Set to true only by setPaxSpecialUsbDevice and never set back to false in this class; it
     * selects the framed protocol in send, recv, reset and recvNonBlocking.
     */
    private boolean paxDevice = false;
    /**
     * Loop flag for recv and reset; cancelRecv, reset and disconnect clear it so that a loop
     * running on another thread stops at its next check.
     */
    private boolean receiving = false;
    /**
     * The only input to getConnectStatus: it is set as the last step of a successful connect and
     * cleared by disconnect.
     */
    private boolean connected = false;
    /**
     * These four match values are filled only by setPaxSpecialUsbDevice; findInterface compares
     * interfaces against the first three, and findEndpoints compares endpoint types against the
     * last.
     */
    private int defaultInterfaceClass;
    private int defaultInterfaceSubclass;
    private int defaultInterfaceProtocol;
    private int defaultEndpointType;

	/**
	 * Interface class 0xFF is the USB vendor-specific class.
	 */
	private final int paxInterfaceClass = 0xFF;
	private final int paxInterfaceSubclass = 0x0;
	private final int paxInterfaceProtocol = 0x0;
	/**
	 * The value 2 equals UsbConstants.USB_ENDPOINT_XFER_BULK, so only bulk endpoints are picked.
	 */
	private final int paxEndpointType = 2;

	/**
	 * A 4-bit counter, incremented before each framed command and wrapping from 15 to 0. The
	 * device must echo it in byte 0 of its reply, or the reply is retried.
	 */
	private byte sequenceNumber;
	/**
	 * Bytes the device reports it has ready for the host, read from status reply bytes 12-15;
	 * recvPacket and recvNonBlocking read it right after calling queryStatus.
	 */
	private int pendingSendLength;
	/**
	 * Bytes the device says it can still accept, from status bytes 16-19. queryStatus, pax_usb_tx
	 * and status replies inside recvFrames all refresh it, and pax_usb_tx uses it to cap each
	 * chunk.
	 */
	private int pendingRecvLength;

    public UsbHostComm(Context context){
        // The application context outlives any activity, which matters because receivers are
        // registered and unregistered on it across connect, disconnect and requestPermission.
        appContext = context.getApplicationContext();

        usbManager = (UsbManager) appContext.getSystemService(Context.USB_SERVICE);
        paxDevice=false;
    }

    @Override
    public ArrayList<IUsbDeviceInfo> getPeerDevice() {
        // Needs no connection or permission. It returns one entry per attached device, holding the
        // device and the class, subclass and protocol of each of its interfaces.
        AppLog.gld(MODULE_NAME, ">>>GetPeerDevice");
        ArrayList<IUsbDeviceInfo> deviceInfo = new ArrayList<IUsbDeviceInfo>();

        PackageManager packageManager = appContext.getPackageManager();
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_USB_HOST)) {
            AppLog.gld(MODULE_NAME, "SUPPORT USB HOST!");
        } else {
            AppLog.gle(MODULE_NAME, "NOT SUPPORT USB HOST!");
            // Returns an empty list, never null, when the platform lacks the USB host feature.
            return deviceInfo;
        }

        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        AppLog.gld(MODULE_NAME, "device count: " + deviceList.size());
        // This local shadows the usbDevice field; the field is not touched here.
        Collection<UsbDevice> usbDevice = deviceList.values();
        Iterator<UsbDevice> it = usbDevice.iterator();

        while (it.hasNext()) {
            UsbDevice device = (UsbDevice) it.next();
            AppLog.gld(MODULE_NAME, "name: " + device.getDeviceName());
            AppLog.gld(MODULE_NAME, "vid: " + device.getVendorId());
            AppLog.gld(MODULE_NAME, "pid: " + device.getProductId());

            UsbDeviceInfoImpl usbDeviceInfo = new UsbDeviceInfoImpl();
            usbDeviceInfo.setDevice(device);
            ArrayList<IUsbDeviceInterface> uf = buildInterfaceList(device);
            usbDeviceInfo.setDeviceInferfaces(uf);

            deviceInfo.add(usbDeviceInfo);
        }
        return deviceInfo;
    }

    @Override
    public int setPaxSpecialUsbDevice(UsbDevice device) {
        // PAX device vendor and product id
        if (device.getVendorId() == 0x1234 && device.getProductId() == 0x101)
        {
            // The device and the match values are stored only for the accepted pair; a rejected
            // device leaves any earlier selection in place and returns -1.
            usbDevice = device;
            paxDevice = true;

			defaultInterfaceClass = paxInterfaceClass;
			defaultInterfaceSubclass = paxInterfaceSubclass;
			defaultInterfaceProtocol = paxInterfaceProtocol;
			defaultEndpointType = paxEndpointType;
        }
        else
        {
            AppLog.gle(MODULE_NAME, "device vid & pid not pax");
            return -1;
        }


        return 0;

    }

    //取得設備接口的連接
    //設置UsbDevice並獲取指定接口
    //搜尋可用的Endpoint並儲存被使用的
    @Override
    public void connect() throws CommException {
        // Every failure below throws CommException(1); nothing is registered and connected stays
        // false unless every step succeeds.
        AppLog.gld(MODULE_NAME, ">>>connect");

        // usbDevice is set only by setPaxSpecialUsbDevice and is nulled by disconnect, so each
        // connect after a disconnect needs a new selection.
        if(usbDevice == null)
        {
            AppLog.gle(MODULE_NAME, "not set device to be connected");
            throw new CommException(1);
        }

        //假如無權限 跳到授權的系統對話窗 使用者確認後回到這繼續執行
        if (requestPermission(usbDevice, 30000) < 0)
        {
            // requestPermission blocks for up to 30000 ms waiting for the user; a denial or a
            // timeout with no answer both give -1.
            AppLog.gle(MODULE_NAME, "requestPermission error");
            throw new CommException(1);
        }

        // 先找硬件可用Interface串,再指定要使後續要使用控制的Interface,再指定Endpoint使用
        UsbInterface specilInterface = null;
        AppLog.gld(MODULE_NAME, "try find specilInterface");
        //找接口
        specilInterface = findInterface(usbDevice);

        // Null when no interface has the class, subclass and protocol stored by
        // setPaxSpecialUsbDevice.
        if (specilInterface == null) {
            AppLog.gle(MODULE_NAME, "findInterface error");
            throw new CommException(1);
        }

        // 連接指定Interface
        boolean result = setInterface(usbDevice, specilInterface);

        // On failure setInterface has already closed any connection it opened, so there is nothing
        // to release here.
        if (result == false) {
            AppLog.gle(MODULE_NAME, "setInterface error");
            throw new CommException(1);
        }
        //找Interface Endpoints
        result = findEndpoints();

        if (result == false) {
            AppLog.gle(MODULE_NAME, "findEndpoints error");
            // The interface is released and the connection closed here, so that a failed connect
            // does not leave the device claimed.
            deviceConnection.releaseInterface(usbInterface);
            usbInterface = null;
            deviceConnection.close();
            deviceConnection = null;
            throw new CommException(1);
        }
        //註冊設備變動監聽
        IntentFilter intentFilterUsb = new IntentFilter();
        intentFilterUsb.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        intentFilterUsb.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // The receiver is created and registered only once; it stays registered across connects
        // until disconnect unregisters it and sets it to null.
        if (usbReceiver == null) {
            usbReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String intentAction = intent.getAction();
                    UsbDevice usbDeviceInt = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                    // Broadcasts that carry no device are ignored.
                    if (usbDeviceInt == null) {
                        return;
                    }

                    AppLog.gld(MODULE_NAME, "vid=" + usbDeviceInt.getVendorId());
                    AppLog.gld(MODULE_NAME, "pid=" + usbDeviceInt.getProductId());

                    if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intentAction)) {
                        //重新連上觸發
                        AppLog.gld(MODULE_NAME, "ACTION_USB_DEVICE_ATTACHED");
                    } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(intentAction)) {

                        AppLog.glw(MODULE_NAME,  ">>>ACTION_USB_DEVICE_DETACHED");

                        if (usbDevice != null) {
                            // A detached device is matched only by vendor and product id, not by
                            // device name, so any detached device with the same pair triggers
                            // disconnect.
                            if (usbDeviceInt.getVendorId() == usbDevice.getVendorId()
                                    && usbDeviceInt.getProductId() == usbDevice.getProductId()) {
                                AppLog.glw(MODULE_NAME,  ">>>call disconnect");
                                // This disconnect runs on the receiver's thread and unregisters
                                // this same receiver from inside onReceive; it also clears
                                // receiving, which ends a recv loop running elsewhere.
                                disconnect();
                            }
                        }
                    }
                }
            };
            //註冊設備監聽
            appContext.registerReceiver(usbReceiver, intentFilterUsb);
        }

        connected = true;

        AppLog.gld(MODULE_NAME, ">>>connect success");
    }

    //拔除重置所有連線
    @Override
    public void disconnect() {
        // The steps go in this order: stop the receive loops, forget the device, release the
        // interface before closing the connection, then unregister the detach receiver. A second
        // call finds the fields already null and only clears the flags.
        AppLog.gld(MODULE_NAME, ">>>disconnect");

        receiving = false;

        usbDevice = null;
        if (deviceConnection != null) {
            if (usbInterface != null) {
                deviceConnection.releaseInterface(usbInterface);
                usbInterface = null;
                AppLog.gld(MODULE_NAME, "release inteface");
            }
            deviceConnection.close();
            deviceConnection = null;


            AppLog.gld(MODULE_NAME, "device connection close\n");
        }
        if (null != usbReceiver) {
            appContext.unregisterReceiver(usbReceiver);
            usbReceiver = null;
        }

        connected = false;
    }

    @Override
    public void send(byte[] data) throws CommException {
        // Throws CommException(2) when there is no connection or no OUT endpoint, and when the
        // transfer reports failure.
        AppLog.gld(MODULE_NAME, ">>>send");

        if (deviceConnection == null) {
            AppLog.gle(MODULE_NAME, "send error - mDeviceConnection==null");
            throw new CommException(2);
        }

        if (endpointOut == null) {
            AppLog.gle(MODULE_NAME, "send error -mEndpointOut==null");
            throw new CommException(2);
        }

        int ret=0;
        AppLog.gld(MODULE_NAME, "--------send data:-------");
        // Logs the whole payload at debug level before sending.
        AppLog.gld(MODULE_NAME, GL.getInstance(appContext).getConvert().bcdToStr(data));
        AppLog.gld(MODULE_NAME, "-------------------------");

        if (paxDevice)
        {
			AppLog.gld(MODULE_NAME, ">>>pax usb send");

            // A staging buffer of 512 bytes holds one chunk of at most CTRL_PIPE_DATA_SIZE (508)
            // bytes.
            byte []data_to_send = new byte[512];
            int tx_len = 0;
            int i = 0;
            int len = data.length;
            int pos = 0;
            // pos moves forward by the count that pax_usb_tx reports, which can be less than the
            // chunk when the device has little room. For 1200 bytes with enough room, the chunks
            // are 508, 508 and 184; if only 300 of the first chunk are taken, the next chunk
            // starts at byte 300.
            while (pos < len) {
                tx_len = ((len - pos) > CTRL_PIPE_DATA_SIZE) ? CTRL_PIPE_DATA_SIZE : (len - pos);
                for (i = 0; i < tx_len; i++)
                    data_to_send[i] = data[pos + i];
                ret = pax_usb_tx(data_to_send, (tx_len > CTRL_PIPE_DATA_SIZE) ? CTRL_PIPE_DATA_SIZE : tx_len);
                // pax_usb_tx returns 0 when the device reports no room, so a full device ends the
                // send with an error instead of waiting.
                if (ret <= 0) {
                    AppLog.gle(MODULE_NAME, "cmdBulkOut ret:" + ret + "\n");
                    // a chunk that was not sent fails the whole send
                    ret = -1;
                    break;
                }
                pos += ret;
            }
        }
        else
        {
            // A single bulk transfer of the whole array; it returns the bytes moved or a negative
            // value.
            ret = deviceConnection.bulkTransfer(endpointOut, data, data.length, getSendTimeout());
        }

        // Only a negative result raises here; in framed mode ret is -1 after a failed chunk,
        // otherwise the count of the last chunk.
        if (ret < 0) {
            AppLog.gle(MODULE_NAME, "send error " + ret);
            throw new CommException(2);
        }

        AppLog.gld(MODULE_NAME, "send success");
    }

    @Override
    public byte[] recv(int length) throws CommException {
        // Collects up to length bytes. It stops when the buffer is full, when getRecvTimeout has
        // elapsed, or when receiving is cleared. It returns the full buffer, a copy trimmed to the
        // bytes received, or an empty array; failed transfers never throw. A length of 0 returns
        // an empty array at once.
        AppLog.gld(MODULE_NAME, ">>>recv");

        // A local copy, because disconnect can null the field from the receiver thread while this
        // loop runs.
        UsbDeviceConnection connection = deviceConnection;
        if (connection == null) {
            AppLog.gle(MODULE_NAME, "recv error - mDeviceConnection==null");
            throw new CommException(3);
        }

        if (endpointIn == null) {
            AppLog.gle(MODULE_NAME, "recv error -mEndpointIn==null");
            throw new CommException(3);
        }

        byte[] buffer = new byte[length];
        int transferredBytesOnce = 0;
        int transferredBytesTotal = 0;
        receiving = true;
        long baseTime = System.currentTimeMillis();

        while (receiving) {
            if (transferredBytesTotal >= length) { //finish
                break;
            }
            // The timeout is checked only between attempts, so a call can run past it by the
            // length of the attempt in progress.
            if (System.currentTimeMillis() >= (baseTime + getRecvTimeout())) //timeout
            {
                break;
            }
			if (paxDevice)
			{
				// recvPacket sleeps 100 ms and returns 0 when the device has nothing queued, so
				// this loop polls at that rate until data arrives.
				mUsbReturn = recvPacket(buffer, transferredBytesTotal, length - transferredBytesTotal, CMD_TIMEOUT_MS);
			}
			else
			{
				mUsbReturn = connection.bulkTransfer(endpointIn, buffer, transferredBytesTotal,
                        length - transferredBytesTotal, CMD_TIMEOUT_MS);
			}
            transferredBytesOnce = mUsbReturn;
            // Zero and negative results are not counted and not raised; the loop simply tries
            // again until the timeout.
            if (transferredBytesOnce > 0) {
                transferredBytesTotal = transferredBytesTotal + transferredBytesOnce;


                transferredBytesOnce = 0;
            }
        }

        receiving = false;
        if (transferredBytesTotal > 0) {
            if (transferredBytesTotal < length)//recv not enough data
            {
                AppLog.glw(MODULE_NAME, "recv not enough data");

                // A short read is returned as an array of exactly the bytes received, so callers
                // can tell it apart by its length.
                byte[] realValidData = new byte[transferredBytesTotal];
                System.arraycopy(buffer, 0, realValidData, 0, transferredBytesTotal);

                AppLog.gld(MODULE_NAME, "--------recved data:-------");
                AppLog.gld(MODULE_NAME, GL.getInstance(appContext).getConvert().bcdToStr(realValidData));
                AppLog.gld(MODULE_NAME, "---------------------------");

                return realValidData;
            } else {
                AppLog.gld(MODULE_NAME, "recv success");

                AppLog.gld(MODULE_NAME, "--------recved data:-------");
                AppLog.gld(MODULE_NAME, GL.getInstance(appContext).getConvert().bcdToStr(buffer));
                AppLog.gld(MODULE_NAME, "---------------------------");

                return buffer;
            }
        } else {
            AppLog.gle(MODULE_NAME, "recv nothing ");
            return new byte[0];
        }
    }

    @Override
    public IComm.EConnectStatus getConnectStatus() {
        // Reflects only connect and disconnect; the device's presence is not probed here, and a
        // detach reaches this flag through the receiver that calls disconnect.
        if (connected) {
            return IComm.EConnectStatus.CONNECTED;
        } else {
            return IComm.EConnectStatus.DISCONNECTED;
        }
    }

    @Override
    public void cancelRecv() {
        // The running loop sees this only after its current transfer returns.
        receiving = false;
    }

    @Override
    public void reset() {
        // Drains stale input one byte at a time, with 100 ms per attempt, until a read returns
        // nothing or fails. With 3 bytes queued, three reads return 1, the fourth returns 0 or
        // times out, and the loop ends. In framed mode each byte costs a status query plus a frame
        // request.
        AppLog.gld(MODULE_NAME, ">>>reset");

        receiving = false;

        UsbDeviceConnection connection = deviceConnection;
        if (connection == null) {
            AppLog.gle(MODULE_NAME, "reset - mDeviceConnection==null");
            // A missing connection is logged and ignored; reset never throws.
            return;
        }

        if (endpointIn == null) {
            AppLog.gle(MODULE_NAME, "reset -mEndpointIn==null");
            return;
        }
        //try to recv all data on buffer
        byte[] buffer = new byte[1];
        receiving = true;

        do {
            // Lets cancelRecv or disconnect stop a drain that keeps finding data.
            if (!receiving) {
                return;
            }
            if (paxDevice)
            {
                mUsbReturn = recvPacket(buffer, 0, 1, 100);
			}
			else
				mUsbReturn = connection.bulkTransfer(endpointIn, buffer, 0, 1, 100);
        } while (mUsbReturn > 0);

        receiving = false;

        AppLog.gld(MODULE_NAME, "clear cache buffer success");
    }

    @Override
    public byte[] recvNonBlocking() throws CommException {
        // Never blocks for long and returns an empty array instead of throwing on any failure.
        AppLog.gld(MODULE_NAME, ">>>recvNonBlocking");

        if (deviceConnection == null) {
            AppLog.gle(MODULE_NAME, "reset - mDeviceConnection==null");
            return new byte[0];
        }

        if (endpointIn == null) {
            AppLog.gle(MODULE_NAME, "reset -mEndpointIn==null");
            return new byte[0];
        }

			if (paxDevice) {
                // A single status query; only the byte count the device reports as ready is
                // requested, using 100 ms per frame.
                int ret = queryStatus();
                if (ret >= 0) {
                    if (pendingSendLength == 0) {
                        AppLog.gld(MODULE_NAME, "No data");
                    } else {
                        // Sized to the count the device reported; recvFrames can return fewer
                        // bytes if a frame comes back short or fails partway, and then a trimmed
                        // copy is returned.
                        byte[] buf = new byte[pendingSendLength];
                        int len = recvFrames(buf, pendingSendLength, 100);
                        if (len > 0) {
                            if (len >= pendingSendLength) {
                                return buf;
                            } else {
                                byte[] data = new byte[len];
                                System.arraycopy(buf, 0, data, 0, data.length);
                                return data;
                            }
                        }
                    }
                }
				// This is reached when the status query fails, when nothing is queued, or when the
				// read returned no bytes.
				return new byte[0];
			} else
				return readAll();

    }

    /**
     * Reads one byte per 50 ms transfer until a transfer does not return exactly 1, and returns
     * everything collected; with nothing pending the result is an empty array.
     */
    private byte[] readAll() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1];

        try
        {
                // write(byte[]) is inherited from OutputStream, where it declares IOException;
                // that is the only reason for the catch.
                while((mUsbReturn = deviceConnection.bulkTransfer(endpointIn, buffer, 0, 1, 50)) == 1) {
                    baos.write(buffer);
                }
        } catch (IOException e)
        {
            return new byte[0];
        }

        return baos.toByteArray();
    }


	// Receives data from a PAX device after checking that it has something to send
	private int recvPacket(byte [] buf, int pos, int size, int timeout)
	{
		// Returns a negative status error, or 0 after a 100 ms pause when the device has nothing,
		// or the result of recvFrames. It asks for size bytes whatever pendingSendLength says:
		// recv(100) with 40 bytes already held asks for 60.
		int ret = queryStatus();
		if (ret < 0) return ret;

		if (pendingSendLength == 0) {
            AppLog.glw(MODULE_NAME, "No data, waiting...");
            // The pause keeps recv's loop from sending status queries back to back while the
            // device is idle.
            SystemClock.sleep(100);
			return 0;
		}

        // recvFrames writes from index 0, so the data is copied to the caller's offset afterwards.
        byte[] tmpBuf = new byte[size];
        int len = recvFrames(tmpBuf, size, timeout);
        if (len > 0)
        System.arraycopy(tmpBuf, 0, buf, pos, len);
        return len;
	}

    // Requests data from a PAX device frame by frame until a frame comes back short
    private int recvFrames(byte [] buf, int buf_size, int timeout)
    {
        // Each frame sends a 6-byte request carrying the wanted length, then reads the reply,
        // checks its checksum and sequence, and copies its payload. Frames continue while each one
        // comes back full and stop at the first short one. The result is the total bytes
        // collected; if none, it is 0 or the first error code of the failing frame.
        int pos = 0;
        UsbDeviceConnection connection = deviceConnection;
        if (connection == null)
            return -1;

        int ret, tx_len, rx_len;
        byte [] tx;
        // Holds one frame's payload; 512 bytes covers the 508-byte maximum.
        byte [] rx = new byte[512];
        do {
            if (pos >= buf_size)
                return pos;
            // Each request is capped at 508 bytes; for buf_size 1200 the frames ask for 508, 508
            // and 184.
            tx_len = ((buf_size - pos) > CTRL_PIPE_DATA_SIZE) ? CTRL_PIPE_DATA_SIZE : (buf_size - pos);
            rx_len = tx_len;
            // A new array for each frame, because the reply is read into the same array and
            // overwrites the request.
            tx = new byte[512];

            // Only 4 bits are kept because the high nibble of byte 0 carries half of the checksum.
            sequenceNumber = (byte)((sequenceNumber + 1) & 15);
            ret = 0;
            // Up to three tries per frame, all with the same sequence number.
            for (int i = 0; i < 3; i++) {
                tx[0] = sequenceNumber;
                tx[1] = CMD_BULK_IN;
                // Payload length 2 covers bytes 4-5, which hold the wanted length, so addChecksum
                // sums bytes 2-5.
                tx[2] = 2;
                tx[3] = 0;
                tx[4] = (byte)(rx_len&0xFF);
                tx[5] = (byte)((rx_len>>8)&0xFF);
                addChecksum(tx);
                mUsbReturn = connection.bulkTransfer(endpointOut, tx, 6, timeout);
                if (mUsbReturn != 6) {
                    AppLog.gle(MODULE_NAME, "cmdBulkIn0"+" err:" + mUsbReturn + " seq:"+sequenceNumber+"\n");
                    // The first failure's code is kept through later retries, so after three
                    // failures the caller sees why the first try failed.
                    if (ret == 0)
                        ret = -1;
                    continue;
                }
                // The reply is read into tx; 512 bytes holds the 4-byte header plus the largest
                // 508-byte payload.
                mUsbReturn = connection.bulkTransfer(endpointIn, tx, CMD_HDR_LEN + rx_len, timeout);
                if (mUsbReturn < 0) {
                    AppLog.gle(MODULE_NAME, ">>>cmdBulkIn1"+" err:" + mUsbReturn + " seq:"+sequenceNumber+"\n");
                    if (ret == 0)
                        ret = -2;
                    continue;
                }
                // On success verifyChecksum also clears the high nibbles of bytes 0 and 1, which
                // lets tx[0] be compared with sequenceNumber directly.
                mUsbReturn = verifyChecksum(tx);
                if (mUsbReturn < 0) {
                    AppLog.gle(MODULE_NAME, "cmdBulkIn verify err!"+" seq:"+sequenceNumber+"\n");

                    if (ret == 0)
                        ret = -3;
                    continue;
                }
                if (tx[0] != sequenceNumber) {
                    AppLog.gle(MODULE_NAME, "cmdBulkIn id err:" + tx[0] + " seq:"+sequenceNumber+"\n");

                    if (ret == 0)
                        ret = -4;
                    continue;
                }
                // A status reply instead of data: the remaining receive capacity is taken from
                // bytes 16-19, and ret 0 ends the loop, returning whatever was collected so far.
                if (tx[1] == CMD_STATUS) {
                    pendingRecvLength = 0;
                    pendingRecvLength |= (int)(tx[16]&0xFF);
                    // Masking after each shift strips sign extension from negative bytes: tx[17] =
                    // (byte)0x80 becomes 0xFFFFFF80, which shifts and masks to 0x8000.
                    pendingRecvLength |= (int)(tx[17]<<8)&0xFF00;
                    pendingRecvLength |= (int)(tx[18]<<16)&0xFF0000;
                    pendingRecvLength |= (int)(tx[19]<<24)&0xFF000000;
                    AppLog.gld(MODULE_NAME, "cmdBulkIn rx_left:"+pendingRecvLength+"\n");
                    ret = 0;
                    break;
                } else if (tx[1] == CMD_BULK_IN) {
                    int tmp = 0;
                    tmp |= (int)(tx[2]&0xFF);
                    tmp |= (int)(tx[3]<<8)&0xFF00;
                    // A payload longer than requested is treated as a bad reply and retried.
                    if (tmp > rx_len) {
                        AppLog.gle(MODULE_NAME, "cmdBulkIn len err:" + tmp + " seq:"+sequenceNumber+"\n");
                        if (ret == 0)
                            ret = -5;
                        continue;
                    }
                    ret = tmp;
                    for (int j = 0; j < tmp; j++)
                        rx[j] = tx[CMD_HDR_LEN+j];
                    AppLog.gld(MODULE_NAME, "cmdBulkIn tmp:"+tmp+" "+tx[2]+" "+tx[3]+"\n");
                    break;
                } else {
                    AppLog.gle(MODULE_NAME, "cmdBulkIn seq err:"+tx[1]+"\n");
                    if (ret == 0)
                        ret = -5;
                    continue;
                }
            }
            // Once some bytes are collected, a failed frame returns them and its error code is
            // dropped.
            if (ret <= 0) {
                if (pos != 0)
                    return pos;
                else
                    return ret;
            }
            for (int i = 0; i < ret; i++)
                buf[pos + i] = rx[i];
            pos += ret;
        } while (ret == tx_len);

        return pos;
    }

    // Asks a PAX device how many bytes it has to send and how many it can still receive
    private int queryStatus()
    {
        // Sends a 4-byte status command with no payload and expects a reply of exactly 20 bytes.
        // It returns 0 after storing both counters, or the first error code after three failed
        // tries.
        byte [] tx;
        int ret;

        tx = new byte[65];
        UsbDeviceConnection connection = deviceConnection;
        if (connection == null)
            return -1;

        sequenceNumber = (byte)((sequenceNumber + 1) & 15);
        ret = 0;
        for (int i = 0; i < 3; i++) {
            tx[0] = sequenceNumber;
            tx[1] = CMD_STATUS;
            tx[2] = 0;
            tx[3] = 0;
            addChecksum(tx);
            mUsbReturn = connection.bulkTransfer(endpointOut, tx, 4, CMD_TIMEOUT_MS);
            if (mUsbReturn != 4) {
                AppLog.gle(MODULE_NAME, "get status0"+" err:" + mUsbReturn + " seq:"+sequenceNumber+"\n");
                if (ret == 0)
                    ret = -1;
                continue;
            }
            mUsbReturn = connection.bulkTransfer(endpointIn, tx, (int)(CMD_HDR_LEN + CMD_STATUS_LEN), CMD_TIMEOUT_MS);
            if (mUsbReturn != CMD_HDR_LEN + CMD_STATUS_LEN) {
                AppLog.gle(MODULE_NAME, "get status1"+" err:" + mUsbReturn + " seq:"+sequenceNumber+"\n");
                if (ret == 0)
                    ret = -2;
                continue;
            }
            mUsbReturn = verifyChecksum(tx);
            if (mUsbReturn != 0) {
                AppLog.gle(MODULE_NAME, "status verfiy err"+" seq:"+sequenceNumber+"\n");
                if (ret == 0)
                    ret = -3;
                continue;
            }
            if (tx[0] != sequenceNumber) {
                AppLog.gle(MODULE_NAME, "status seq err:"+sequenceNumber+" "+tx[0] +"\n");

                if (ret == 0)
                    ret = -4;
                continue;
            }
            // The literal 2 is the same value as CMD_STATUS.
            if (tx[1] == 2) {
                pendingSendLength = 0;
                pendingRecvLength = 0;
                // Bytes 12-15 and 16-19 of the 20-byte reply are little-endian ints: the count the
                // device has ready to send, and the count it can still take.
                pendingSendLength =  GL.getInstance(appContext).getConvert().intFromByteArray(tx, 12, IConvert.EEndian.LITTLE_ENDIAN);
                pendingRecvLength =  GL.getInstance(appContext).getConvert().intFromByteArray(tx, 16, IConvert.EEndian.LITTLE_ENDIAN);
                AppLog.gld(MODULE_NAME, "设备有多少字节将要发送:"+pendingSendLength);
                AppLog.gld(MODULE_NAME, "设备还可以接收多少字节:"+pendingRecvLength);
                return 0;
            } else {
                AppLog.gle(MODULE_NAME, "status id err:"+tx[1]+"\n");

                if (ret == 0)
                    ret = -5;
                continue;
            }
        }

        return ret;
    }

    // Stores the frame checksum in the high nibbles of the first two bytes
    private static void addChecksum(byte [] buf)
    {
        // Computes the XOR of bytes 2 to len-1, where len is the header plus the payload length
        // from bytes 2-3, then folds in the low nibbles of bytes 0 and 1. The high nibble of the
        // result goes to byte 0's high nibble and the low nibble to byte 1's high nibble. Example:
        // seq 3, command 2, no payload gives sum 0^3^2 = 1, so bytes 0-1 become 0x03 and 0x12.
        int i;
        int tmp;
        int len;
        byte sum;
        byte hi, lo;

        sum = 0;

        tmp = 0;
        tmp |= (int)(buf[3]<<8)&0xFF00;
        tmp |= (int)(buf[2]&0xFF);
        len = tmp + CMD_HDR_LEN;
        for (i = 2; i < len; i++) {
            sum ^= buf[i];
        }

        // Byte 0 is rebuilt from its low nibble, but byte 1 is ORed below, so byte 1's high nibble
        // must be zero on entry; command codes 0-2 meet this.
        hi = (byte)(buf[0]&0x0F);
        lo = (byte)(buf[1]&0x0F);

        sum ^= hi;
        sum ^= lo;

        hi |= (byte)(sum&0xF0);

        buf[0] = hi;
        buf[1] = (byte)(((sum<<4)&0xF0) | buf[1]);
        return;
    }

    // Sends one chunk to a PAX device, limited to what the device can still accept
    private int pax_usb_tx(byte [] buf, int size)
    {
        // Queries status first, then sends min(size, pendingRecvLength) bytes as a data frame and
        // reads a status reply that refreshes pendingRecvLength. It returns the count sent, 0 when
        // the device has no room, the status error, or -1 after three failed tries.
        int tx_len, ret, err;
        byte [] tx;

        tx = new byte[512];

        ret = queryStatus();
        mUsbReturn = ret;
        if (ret != 0)
            return ret;

        // Example: a 508-byte chunk while the device reports 300 free sends 300, and send then
        // moves its position by 300.
        tx_len = (size > pendingRecvLength) ? pendingRecvLength : size;
        if (tx_len == 0)
            return 0;

        sequenceNumber = (byte)((sequenceNumber + 1) & 15);
        err = 0;
        for (int i = 0; i < 3; i++) {
            tx[0] = sequenceNumber;
            tx[1] = CMD_BULK_OUT;
            tx[2] = (byte)(tx_len&0xFF);
            tx[3] = (byte)((tx_len>>8)&0xFF);
            for (int j = 0; j < tx_len; j++)
                tx[CMD_HDR_LEN+j] = buf[j];
            addChecksum(tx);

            // The header and payload go out as one transfer; a partial write counts as a failed
            // try.
            mUsbReturn = deviceConnection.bulkTransfer(endpointOut, tx, CMD_HDR_LEN + tx_len, CMD_TIMEOUT_MS);
            if (mUsbReturn != CMD_HDR_LEN + tx_len) {
                AppLog.gle(MODULE_NAME, "cmdBulkOut0 err:" + mUsbReturn + " seq:"+sequenceNumber+"\n");
                if (err == 0)
                    err = -1;
                continue;
            }
            // The device answers a data frame with a status reply, whose sequence and command are
            // checked below.
            mUsbReturn = deviceConnection.bulkTransfer(endpointIn, tx, CMD_HDR_LEN + CMD_STATUS_LEN, CMD_TIMEOUT_MS);
            if (mUsbReturn < 0) {
                AppLog.gle(MODULE_NAME, "cmdBulkOut1 err:" + mUsbReturn + " seq:"+sequenceNumber+"\n");
                if (err == 0)
                    err = -2;
                continue;
            }
            mUsbReturn = verifyChecksum(tx);
            if (mUsbReturn < 0) {
                AppLog.gle(MODULE_NAME, "cmdBulkOut verify err! seq:"+sequenceNumber+"\n");
                if (err == 0)
                    err = -3;
                continue;
            }
            if (tx[1] != CMD_STATUS) {
                AppLog.gle(MODULE_NAME, "cmdBulkOut id err:" + tx[1] + " seq:"+sequenceNumber+"\n");
                if (err == 0)
                    err = -4;
                continue;
            }
            if (tx[0] != sequenceNumber) {

                AppLog.gle(MODULE_NAME, "cmdBulkOut id err:" + tx[1] +"\n");

                if (err == 0)
                    err = -5;
                continue;
            }
            pendingRecvLength = 0;
            pendingRecvLength |= (int)(tx[16]&0xFF);
            pendingRecvLength |= (int)(tx[17]<<8)&0xFF00;
            pendingRecvLength |= (int)(tx[18]<<16)&0xFF0000;
            pendingRecvLength |= (int)(tx[19]<<24)&0xFF000000;
            AppLog.gld(MODULE_NAME, "###rx_left="+pendingRecvLength);
            return tx_len;
        }

        return -1;
    }

    private static int verifyChecksum(byte [] buf)
    {
        int i;
        int tmp;
        int len;
        byte sum;
        byte hi, lo;

        sum = 0;
        tmp = 0;
        tmp |= (int)(buf[3]<<8)&0xFF00;
        tmp |= (int)(buf[2]&0xFF);
        len = tmp + CMD_HDR_LEN;
        // Stops a declared length such as 0xFFFF from indexing past the buffer.
        if (len > buf.length) {
            return -1;
        }
        for (i = 2; i < len; i++) {
            sum ^= buf[i];
        }

        hi = (byte)(buf[0]&0x0F);
        lo = (byte)(buf[1]&0x0F);

        sum ^= hi;
        sum ^= lo;

        if (sum != (byte)(((buf[1]>>4)&0x0F) | (buf[0]&0xF0))) {
            return -1;
        }
        buf[0] &= 0x0F;
        buf[1] &= 0x0F;

        return 0;
    }

    //請求權限
    private int requestPermission(UsbDevice usbDevice, int timeout) {
        // Returns 0 at once if permission is already held. Otherwise it registers a one-time
        // receiver, asks UsbManager for the permission dialog, waits up to timeout ms, and
        // unregisters the receiver. It returns 0 only if a grant carrying a device arrived;
        // otherwise it returns -1.
        AppLog.gld(MODULE_NAME, ">>>try request permission");

        // Preset to -1, so a denial, a timeout or an interrupted wait all give -1 unless the
        // receiver records a grant.
        mUsbReturn = -1;

        permissionWaiter = new PermissionWaiter();
        if (!usbManager.hasPermission(usbDevice))//有沒有權限
        {
            AppLog.glw(MODULE_NAME, "No permission, request permission");

            IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
            //是否獲得使用者授權
            BroadcastReceiver mUsbPermissionActionReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    AppLog.gld(MODULE_NAME, "mUsbPermissionActionReceiver\n");

                    String action = intent.getAction();
                    if (ACTION_USB_PERMISSION.equals(action)) {
                        // This locks the receiver object itself, not the outer class.
                        synchronized (this) {
                            UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                            if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                                if (usbDevice != null) {
									AppLog.gld(MODULE_NAME, "USB EXTRA_PERMISSION_GRANTED");
                                    mUsbReturn = 0;
                                }
                            } else {
                                AppLog.gld(MODULE_NAME, "USB EXTRA_PERMISSION_GRANTED NULL");
                                mUsbReturn = -1;
                            }
                        }
                        // Signalled for grants and denials alike, so the waiting thread wakes as
                        // soon as any answer arrives.
                        permissionWaiter.signal();
                    }
                }
            };

            // get receiver perm info
            appContext.registerReceiver(mUsbPermissionActionReceiver, filter);

            PendingIntent mPermissionIntent = PendingIntent.getBroadcast(appContext, 0, new Intent(ACTION_USB_PERMISSION), 0);
            usbManager.requestPermission(usbDevice, mPermissionIntent);

            AppLog.gld(MODULE_NAME, "wait permation start....");

            permissionWaiter.clearSignal();
            try
            {
                // An InterruptedException is only printed, and the method then returns whatever
                // mUsbReturn holds.
                permissionWaiter.await(timeout);  //等待時間
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            appContext.unregisterReceiver(mUsbPermissionActionReceiver);
            AppLog.gld(MODULE_NAME, "request permission end");

        } else {
            mUsbReturn = 0;
            AppLog.gld(MODULE_NAME, "Has permission");
        }

        return mUsbReturn;
    }

    //找USB設備所有接口
    private ArrayList<IUsbDeviceInterface> buildInterfaceList(UsbDevice usbDevice) {
        // Only class, subclass and protocol are recorded for each interface; endpoints are not
        // listed.
        ArrayList<IUsbDeviceInterface> res = new ArrayList<>();

        res.clear();
        int count = usbDevice.getInterfaceCount();

        AppLog.gld(MODULE_NAME, "findInterface-count : " + count);
        for (int i = 0; i < count; i++) {
            UsbInterface usbInterface = usbDevice.getInterface(i);

            AppLog.gld(MODULE_NAME, "------------" + i + "------------");
            AppLog.gld(MODULE_NAME, "usbInterface-getId : " + usbInterface.getId());

            UsbDeviceInterfaceImpl usbDeviceInterface = new UsbDeviceInterfaceImpl();
            usbDeviceInterface.setInterfaceClass(usbInterface.getInterfaceClass());
            usbDeviceInterface.setInterfaceSubclass(usbInterface.getInterfaceSubclass());
            usbDeviceInterface.setInterfaceProtocol(usbInterface.getInterfaceProtocol());
            res.add(usbDeviceInterface);

            AppLog.gld(MODULE_NAME, "usbInterface-getInterfaceClass : " + usbInterface.getInterfaceClass());
            AppLog.gld(MODULE_NAME, "usbInterface-getInterfaceSubclass : " + usbInterface.getInterfaceSubclass());
            AppLog.gld(MODULE_NAME, "usbInterface-getInterfaceProtocol : " + usbInterface.getInterfaceProtocol());
        }

        return res;
    }

    //讀目標Interface
    private UsbInterface findInterface(UsbDevice usbDevice) {
        // Returns the first interface whose class, subclass and protocol all equal the stored
        // match values, or null; with the values from setPaxSpecialUsbDevice that is 0xFF, 0, 0.
        UsbInterface res = null;
        int count = usbDevice.getInterfaceCount();

        AppLog.gld(MODULE_NAME, "findInterface-count : " + count);

        for (int i = 0; i < count; i++) {
            UsbInterface usbInterface = usbDevice.getInterface(i);

            if (usbInterface.getInterfaceClass() != defaultInterfaceClass ||
                    usbInterface.getInterfaceSubclass() != defaultInterfaceSubclass ||
                    usbInterface.getInterfaceProtocol() != defaultInterfaceProtocol) {
                continue;
            }
            AppLog.gld(MODULE_NAME, "found sepcial interface <interfaceClass=" + defaultInterfaceClass + " interfaceSubclass="
                    + defaultInterfaceSubclass + " interfaceProtocol=" + defaultInterfaceProtocol);
            res = usbInterface;
            break;
        }
        if (res == null) {
            AppLog.gle(MODULE_NAME, "Not found sepcial interface <interfaceClass=" + defaultInterfaceClass + " interfaceSubclass="
                    + defaultInterfaceSubclass + " interfaceProtocol=" + defaultInterfaceProtocol);
        }
        return res;
    }

    //指定要連接的Interface
    private boolean setInterface(UsbDevice usbDevice, UsbInterface usbInterface) {
        // Closes any earlier connection first, so each connect opens a new one. It then opens the
        // device and claims the interface without force, which fails rather than detaching a
        // kernel driver. It returns true only when both are stored.
        UsbDeviceConnection connection = null;
        boolean done = false;

        if (deviceConnection != null) {
            if (this.usbInterface != null) {
                deviceConnection.releaseInterface(this.usbInterface);
                this.usbInterface = null;

                AppLog.gld(MODULE_NAME, "release intf\n");
            }
            deviceConnection.close();
            deviceConnection = null;

            AppLog.gld(MODULE_NAME, "DeviceCon close");
        }

        if (usbDevice != null && usbInterface != null) {
			connection = usbManager.openDevice(usbDevice);
            if (connection != null) {
                if (connection.claimInterface(usbInterface, false)) {
                    AppLog.gld(MODULE_NAME, "claim interface succeeded");
                    deviceConnection = connection; // to make conn global accessable

                    this.usbInterface = usbInterface;
                    done = true;
                } else {
                    AppLog.gle(MODULE_NAME, "claim interface failed");
                    // Closes the connection this method just opened, so a failed claim leaves
                    // nothing open.
                    connection.close();
                }
            } else {
                AppLog.gle(MODULE_NAME, "open usb device failed");
            }
        }

        return done;
    }

    //決定輸入輸出Endpoint
    private boolean findEndpoints() {

        // Keeps the last OUT and the last IN endpoint of the stored type. It succeeds when at
        // least one is found, leaving the other possibly null, and replaces both endpoint fields
        // on success.
        AppLog.gld(MODULE_NAME, "findEndpoints");
        AppLog.gld(MODULE_NAME, "endpoint count = " + usbInterface.getEndpointCount());

        UsbEndpoint epOut = null;
        UsbEndpoint epIn = null;

		for (int i = 0; (i < usbInterface.getEndpointCount()); i++) {
            UsbEndpoint tmpEp = usbInterface.getEndpoint(i);

            // This check runs at the start of each pass, so if both endpoints are found at indices
            // 0 and 1, the scan stops at index 2.
            if (epOut != null && epIn != null) {
                if (i >= 2)
                    break;
            }
            AppLog.gld(MODULE_NAME, "############" + i + "###########");
            AppLog.gld(MODULE_NAME, "ep type = " + tmpEp.getType());
            AppLog.gld(MODULE_NAME, "ep direction = " + tmpEp.getDirection());
            AppLog.gld(MODULE_NAME, "ep endpoint number = " + tmpEp.getEndpointNumber());
            AppLog.gld(MODULE_NAME, "ep endpoint addr = " + tmpEp.getAddress());

            if (tmpEp.getType() == defaultEndpointType) {
                if (tmpEp.getDirection() == UsbConstants.USB_DIR_OUT) {
                    epOut = tmpEp;

                    AppLog.gld(MODULE_NAME, "find epOut endpoints success : " + tmpEp.getAddress());
                } else {
                    epIn = tmpEp;

                    AppLog.gld(MODULE_NAME, "find epIn endpoints success : " + tmpEp.getAddress());
                }
            }

		}

        if (epOut == null && epIn == null) {
            AppLog.gle(MODULE_NAME, "epOut & epIn Not found");

            return false;
        }

        endpointOut = epOut;
        endpointIn = epIn;


		return true;
	}

    /**
     * Non-null exactly while the detach receiver is registered; connect and disconnect use this to
     * register and unregister it only once.
     */
    BroadcastReceiver usbReceiver = null;
    /**
     * Shared scratch holding the latest transfer result, and also the permission answer that
     * requestPermission returns; almost every transfer method overwrites it.
     */
    int mUsbReturn = -1;
    /**
     * 508 payload bytes plus the 4-byte header fill the 512-byte frame buffers.
     */
    private static final int CTRL_PIPE_DATA_SIZE = 508;
    /**
     * Command codes go in the low nibble of header byte 1.
     */
    private static final int CMD_BULK_IN = 0x01;
    private static final int CMD_BULK_OUT = 0x00;
    private static final int CMD_STATUS = 0x02;

    /**
     * Payload length of a status reply; with the header a reply is 20 bytes, and its counters sit
     * at offsets 12 and 16.
     */
    private static final int CMD_STATUS_LEN  = 16;
    private static final int CMD_HDR_LEN    = 4;
    /**
     * Per-transfer timeout for framed commands and for each attempt in recv.
     */
    private static final int CMD_TIMEOUT_MS	= 300;
    /**
     * A plain holder filled by getPeerDevice with a device and its interface list.
     */
    private class UsbDeviceInfoImpl implements IUsbDeviceInfo {
        private UsbDevice device;
        private ArrayList<IUsbDeviceInterface> deviceInterfaces;

        @Override
        public UsbDevice getDevice() {
            return device;
        }

        @Override
        public void setDevice(UsbDevice device) {
            this.device = device;
        }

        @Override
        public ArrayList<IUsbDeviceInterface> getDeviceInterfaces() {
            return deviceInterfaces;
        }

        @Override
        public void setDeviceInferfaces(ArrayList<IUsbDeviceInterface> deviceInterfaces) {
            this.deviceInterfaces = deviceInterfaces;
        }
    }

    /**
     * A plain holder for one interface's class, subclass and protocol.
     */
    private class UsbDeviceInterfaceImpl implements IUsbDeviceInterface {
        private int interfaceClass;
        private int interfaceSubclass;
        private int interfaceProtocol;

        @Override
        public void setInterfaceClass(int interfaceClass) {
            this.interfaceClass = interfaceClass;
        }

        @Override
        public void setInterfaceSubclass(int interfaceSubclass) {
            this.interfaceSubclass = interfaceSubclass;
        }

        @Override
        public void setInterfaceProtocol(int interfaceProtocol) {
            this.interfaceProtocol = interfaceProtocol;
        }

        @Override
        public int getInterfaceClass() {
            return interfaceClass;
        }

        @Override
        public int getInterfaceSubclass() {
            return interfaceSubclass;
        }

        @Override
        public int getInterfaceProtocol() {
            return interfaceProtocol;
        }
    }

    /**
     * A one-shot flag guarded by this object's monitor. await wakes each second to check the
     * deadline, and once it has passed sets the flag itself, so a timeout looks like a signal. The
     * caller must therefore read the outcome from mUsbReturn; for a 30000 ms timeout the wait ends
     * at most about a second late.
     */
    class PermissionWaiter {
        private boolean signaled = false;

        /**
         * Must run before await; otherwise a flag left set by an earlier signal would make await
         * return at once.
         */
        public final synchronized void clearSignal() {
            signaled = false;
        }

        public final synchronized void signal() {
            signaled = true;
            notifyAll();
        }

        public final synchronized void await(int timeout) throws InterruptedException {
            long endTime = System.currentTimeMillis() + timeout;
            while (!signaled) {
                wait(1000);
                if (endTime <= System.currentTimeMillis()) {
                    signaled = true;
                }
            }
        }
    }
}
