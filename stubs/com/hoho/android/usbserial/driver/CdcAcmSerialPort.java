/*
 * Stand-in for usb-serial-for-android (not served by any registry): a CDC-ACM port over
 * android.hardware.usb. Line coding and control lines go as CDC class requests to interface 0;
 * data goes out through the bulk OUT endpoint and comes in through a UsbRequest on the bulk IN
 * endpoint, one packet at a time, which a pump thread queues for read.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import android.hardware.usb.UsbRequest;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A daemon pump thread queues bulk IN packets while opened is set, and read drains that queue;
 * open must come before the other calls, and close clears opened so a waiting read ends with an
 * IOException within one 100 ms slice.
 */
class CdcAcmSerialPort implements UsbSerialPort {
    private static final int RequestTypeClass = 0x21;
    private static final int SetLineCoding = 0x20;
    private static final int SetControlLineState = 0x22;
    private static final int ReadSliceMs = 100;
    /** A read gathers the packets that follow each other with less than this gap. */
    private static final int PacketGapMs = 20;

    private final UsbDevice device;
    private final int dataInterfaceIndex;
    private UsbDeviceConnection connection;
    private UsbInterface dataInterface;
    private UsbEndpoint readEndpoint;
    private UsbEndpoint writeEndpoint;
    private UsbRequest readRequest;
    private final LinkedBlockingQueue<byte[]> packets = new LinkedBlockingQueue<>();
    /** The part of a packet that did not fit the last read. */
    private byte[] pending;
    private volatile boolean opened;

    CdcAcmSerialPort(UsbDevice device, int dataInterfaceIndex) {
        this.device = device;
        this.dataInterfaceIndex = dataInterfaceIndex;
    }

    @Override
    public void open(UsbDeviceConnection connection) throws IOException {
        // A port that is already open is not refused here, while usb-serial-for-android's open
        // throws an IOException for it.
        if (connection == null) {
            throw new IOException("no connection");
        }
        dataInterface = device.getInterface(dataInterfaceIndex);
        if (!connection.claimInterface(dataInterface, true)) {
            throw new IOException("could not claim the data interface");
        }
        readEndpoint = UsbSerialProber.findBulk(dataInterface, UsbConstants.USB_DIR_IN);
        writeEndpoint = UsbSerialProber.findBulk(dataInterface, UsbConstants.USB_DIR_OUT);
        this.connection = connection;
        readRequest = new UsbRequest();
        if (!readRequest.initialize(connection, readEndpoint)) {
            throw new IOException("could not start reading");
        }
        opened = true;
        Thread pump = new Thread(this::pumpPackets, "usb serial pump");
        pump.setDaemon(true);
        pump.start();
        // DTR and RTS on: many boards send nothing until DTR is set.
        connection.controlTransfer(RequestTypeClass, SetControlLineState, 0x03, 0, null, 0, 5000);
    }

    @Override
    public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
        // Bad data bits or parity raise IOException here and the baud rate goes unchecked, while
        // usb-serial-for-android throws IllegalArgumentException for all three.
        if (dataBits < 5 || dataBits > 8) {
            throw new IOException("unsupported data bits: " + dataBits);
        }
        if (parity < 0 || parity > 4) {
            throw new IOException("unsupported parity: " + parity);
        }
        byte charFormat;
        switch (stopBits) {
            case STOPBITS_1: charFormat = 0; break;
            case STOPBITS_1_5: charFormat = 1; break;
            case STOPBITS_2: charFormat = 2; break;
            default: throw new IOException("unsupported stop bits: " + stopBits);
        }
        byte[] lineCoding = {(byte) baudRate, (byte) (baudRate >> 8), (byte) (baudRate >> 16),
                (byte) (baudRate >> 24), charFormat, (byte) parity, (byte) dataBits};
        if (connection.controlTransfer(RequestTypeClass, SetLineCoding, 0, 0, lineCoding, lineCoding.length, 5000) < 0) {
            throw new IOException("line coding refused");
        }
    }

    private void pumpPackets() {
        ByteBuffer buffer = ByteBuffer.allocate(Math.max(readEndpoint.getMaxPacketSize(), 1));
        while (opened) {
            buffer.clear();
            if (!readRequest.queue(buffer) || connection.requestWait() != readRequest) {
                break;
            }
            byte[] packet = new byte[buffer.position()];
            buffer.flip();
            buffer.get(packet);
            if (packet.length > 0) {
                packets.offer(packet);
            }
        }
    }

    @Override
    public int read(byte[] dest, int timeoutMs) throws IOException {
        long end = System.currentTimeMillis() + timeoutMs;
        byte[] packet = pending;
        pending = null;
        try {
            while (opened && packet == null) {
                packet = packets.poll(ReadSliceMs, TimeUnit.MILLISECONDS);
                if (packet == null && timeoutMs > 0 && System.currentTimeMillis() >= end) {
                    return 0;
                }
            }
            int count = 0;
            while (packet != null) {
                int length = Math.min(packet.length, dest.length - count);
                System.arraycopy(packet, 0, dest, count, length);
                count += length;
                if (length < packet.length || count == dest.length) {
                    if (length < packet.length) {
                        // What does not fit waits for the next read.
                        pending = new byte[packet.length - length];
                        System.arraycopy(packet, length, pending, 0, pending.length);
                    }
                    break;
                }
                packet = packets.poll(PacketGapMs, TimeUnit.MILLISECONDS);
            }
            if (count > 0) {
                return count;
            }
        } catch (InterruptedException e) {
            throw new IOException("interrupted");
        }
        throw new IOException("closed");
    }

    @Override
    public void write(byte[] src, int timeoutMs) throws IOException {
        if (!opened) {
            throw new IOException("closed");
        }
        int offset = 0;
        while (offset < src.length) {
            int length = Math.min(src.length - offset, 16384);
            int count = connection.bulkTransfer(writeEndpoint, src, offset, length, timeoutMs);
            if (count < 0) {
                throw new IOException("write failed");
            }
            offset += count;
        }
    }

    @Override
    public void close() throws IOException {
        if (!opened) {
            throw new IOException("already closed");
        }
        opened = false;
        readRequest.close();
        connection.releaseInterface(dataInterface);
        connection.close();
    }

    @Override
    public boolean isOpen() {
        return opened;
    }
}
