/*
 * Captures a server node's load and resources: counts of connections, ports, streams and calls,
 * traffic totals and bandwidth, CPU and memory figures, file descriptors, threads, disk space,
 * uptime and version strings. It implements Serializable so it can be sent with Java
 * serialization. Callers fill it through setters, and reset zeroes part of the figures so the
 * object can be reused. No field is computed here, so each getter returns exactly what was last
 * set or the initial value.
 */
package com.norvanix.server.commons.rmi.data.impl;

import com.norvanix.server.commons.rmi.data.INodeStatus;

import java.io.Serializable;

/**
 * Data class for WCS node status
 */
public class NodeStatus implements Serializable, INodeStatus {

    /**
     * The counts are ints that start at 0, and nothing here stops a setter from storing a negative
     * value.
     */
    private int connections;
    private int mediaPorts;
    private int sipPorts;
    private int rtspPorts;
    private int streams;
    private int calls;
    /**
     * The byte totals are longs, so they can exceed the int range without wrapping.
     */
    private long totalBytesReceived;
    private long totalBytesSent;
    /**
     * Bandwidth is a float, and this class fixes no unit for it.
     */
    private float bandwidthIn;
    private float bandwidthOut;
    //usage of process CPU
    private double processCpuLoad;
    //size of committed memory
    private long committedMemory;
    /**
     * The memory sizes are raw longs, and this class converts no units.
     */
    private long maxHeapSize;
    private long freeHeapSize;
    private long heapSize;
    private long totalPhysicalMemorySize;
    private long rssMemorySize;
    /**
     * The open and maximum descriptor counts are set separately, and nothing checks that the open
     * count stays within the maximum.
     */
    private long openFileDescriptorCount;
    private long maxFileDescriptorCount;
    private int threadsCount;
    /**
     * Total and free space are set independently, and no check keeps free space at or below total
     * space.
     */
    private long totalSpace;
    private long freeSpace;
    /**
     * The unit of upTime is whatever the caller of setUpTime uses, and nothing here converts it.
     */
    private long upTime;

    /**
     * Both version strings start empty rather than null, so callers can compare or print them
     * without a null check until a setter stores null. Note that the field is spelled wcsVestion
     * but is reached through getWcsVersion and setWcsVersion.
     */
    private String wcsVestion = ""; //Version of the WCS Module
    private String clientVersion = ""; //Version of the client

    /**
     * Numeric fields start at zero and the version strings start empty.
     */
    public NodeStatus() {

    }

    /**
     * Zeroes the connection, port, stream and call counts, the byte totals, CPU load, committed
     * memory, total physical memory, thread count and uptime. Bandwidth, heap, RSS, file
     * descriptor, disk space and version fields keep their last values, so a caller that reuses
     * the object must overwrite those itself.
     */
    public void reset() {
        connections = 0;
        mediaPorts = 0;
        sipPorts = 0;
        rtspPorts = 0;
        streams = 0;
        calls = 0;

        totalBytesReceived = 0;
        totalBytesSent = 0;
        processCpuLoad = 0;
        committedMemory = 0;
        totalPhysicalMemorySize = 0;
        threadsCount = 0;
        upTime = 0;
    }

    /**
     * Returns number of client connections
     */
    @Override
    public int getConnections() {
        return connections;
    }

    /**
     * Sets number of client connections
     */
    @Override
    public void setConnections(int connections) {
        this.connections = connections;
    }

    /**
     * Returns number of media ports
     */
    @Override
    public int getMediaPorts() {
        return mediaPorts;
    }

    /**
     * Sets number of media ports
     */
    @Override
    public void setMediaPorts(int mediaPorts) {
        this.mediaPorts = mediaPorts;
    }

    /**
     * Returns number of SIP ports
     */
    @Override
    public int getSipPorts() {
        return sipPorts;
    }

    /**
     * Sets number of SIP ports
     */
    @Override
    public void setSipPorts(int sipPorts) {
        this.sipPorts = sipPorts;
    }

    /**
     * Returns number of RTSP ports
     */
    @Override
    public int getRtspPorts() {
        return rtspPorts;
    }

    /**
     * Sets number of RTSP ports
     */
    @Override
    public void setRtspPorts(int rtspPorts) {
        this.rtspPorts = rtspPorts;
    }

    /**
     * Returns number of streams created on the node
     */
    @Override
    public int getStreams() {
        return streams;
    }

    /**
     * Sets number of streams created on the node
     */
    @Override
    public void setStreams(int streams) {
        this.streams = streams;
    }

    /**
     * Returns number of calls
     */
    @Override
    public int getCalls() {
        return calls;
    }

    /**
     * Sets number of calls
     */
    @Override
    public void setCalls(int calls) {
        this.calls = calls;
    }

    /**
     * @return the totalBytesReceived
     */
    @Override
    public long getTotalBytesReceived() {
        return totalBytesReceived;
    }

    /**
     * @param totalBytesReceived the totalBytesReceived to set
     */
    @Override
    public void setTotalBytesReceived(long totalBytesReceived) {
        this.totalBytesReceived = totalBytesReceived;
    }

    /**
     * @return the totalBytesSent
     */
    @Override
    public long getTotalBytesSent() {
        return totalBytesSent;
    }

    /**
     * @param totalBytesSent the totalBytesSent to set
     */
    @Override
    public void setTotalBytesSent(long totalBytesSent) {
        this.totalBytesSent = totalBytesSent;
    }

    /**
     * @return the bandwidthIn
     */
    @Override
    public float getBandwidthIn() {
        return bandwidthIn;
    }

    /**
     * @param bandwidthIn the bandwidthIn to set
     */
    @Override
    public void setBandwidthIn(float bandwidthIn) {
        this.bandwidthIn = bandwidthIn;
    }

    /**
     * @return the bandwidthOut
     */
    @Override
    public float getBandwidthOut() {
        return bandwidthOut;
    }

    /**
     * @param bandwidthOut the bandwidthOut to set
     */
    @Override
    public void setBandwidthOut(float bandwidthOut) {
        this.bandwidthOut = bandwidthOut;
    }

    /**
     * The load figure is stored as supplied, and no range is enforced here.
     */
    @Override
    public double getProcessCpuLoad() {
        return processCpuLoad;
    }

    @Override
    public void setProcessCpuLoad(double processCpuLoad) {
        this.processCpuLoad = processCpuLoad;
    }

    @Override
    public long getCommittedMemory() {
        return committedMemory;
    }

    @Override
    public void setCommittedMemory(long committedMemory) {
        this.committedMemory = committedMemory;
    }

    @Override
    public long getMaxHeapSize() {
        return maxHeapSize;
    }

    @Override
    public void setMaxHeapSize(long maxHeapSize) {
        this.maxHeapSize = maxHeapSize;
    }

    @Override
    public long getFreeHeapSize() {
        return freeHeapSize;
    }

    @Override
    public void setFreeHeapSize(long freeHeapSize) {
        this.freeHeapSize = freeHeapSize;
    }

    /**
     * No check keeps free heap at or below heap size, or heap size at or below the maximum heap
     * size.
     */
    @Override
    public long getHeapSize() {
        return heapSize;
    }

    @Override
    public void setHeapSize(long heapSize) {
        this.heapSize = heapSize;
    }

    @Override
    public long getTotalPhysicalMemorySize() {
        return totalPhysicalMemorySize;
    }

    @Override
    public void setTotalPhysicalMemorySize(long totalPhysicalMemorySize) {
        this.totalPhysicalMemorySize = totalPhysicalMemorySize;
    }

    @Override
    public long getRssMemorySize() {
        return rssMemorySize;
    }

    @Override
    public void setRssMemorySize(long rssMemorySize) {
        this.rssMemorySize = rssMemorySize;
    }

    @Override
    public long getOpenFileDescriptorCount() {
        return openFileDescriptorCount;
    }

    @Override
    public void setOpenFileDescriptorCount(long openFileDescriptorCount) {
        this.openFileDescriptorCount = openFileDescriptorCount;
    }

    @Override
    public long getMaxFileDescriptorCount() {
        return maxFileDescriptorCount;
    }

    @Override
    public void setMaxFileDescriptorCount(long maxFileDescriptorCount) {
        this.maxFileDescriptorCount = maxFileDescriptorCount;
    }

    @Override
    public int getThreadsCount() {
        return threadsCount;
    }

    @Override
    public void setThreadsCount(int threadsCount) {
        this.threadsCount = threadsCount;
    }

    @Override
    public long getTotalSpace() {
        return totalSpace;
    }

    @Override
    public void setTotalSpace(long totalSpace) {
        this.totalSpace = totalSpace;
    }

    @Override
    public long getFreeSpace() {
        return freeSpace;
    }

    @Override
    public void setFreeSpace(long freeSpace) {
        this.freeSpace = freeSpace;
    }

    @Override
    public long getUpTime() {
        return upTime;
    }

    @Override
    public void setUpTime(long upTime) {
        this.upTime = upTime;
    }

    /**
     * The WCS version
     */
    @Override
    public String getWcsVersion() {
        // This reads the field spelled wcsVestion, and the same spelling appears as the label in
        // toString.
        return wcsVestion;
    }

    @Override
    public void setWcsVersion(String wcsVersion) {
        this.wcsVestion = wcsVersion;
    }

    /**
     * The client version
     */
    @Override
    public String getClientVersion() {
        return clientVersion;
    }

    @Override
    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    @Override
    public String toString() {
        // Every field is listed in declaration order, with the version field labelled wcsVestion.
        return "NodeStatus{" +
            "connections=" + connections +
            ", mediaPorts=" + mediaPorts +
            ", sipPorts=" + sipPorts +
            ", rtspPorts=" + rtspPorts +
            ", streams=" + streams +
            ", calls=" + calls +
            ", totalBytesReceived=" + totalBytesReceived +
            ", totalBytesSent=" + totalBytesSent +
            ", bandwidthIn=" + bandwidthIn +
            ", bandwidthOut=" + bandwidthOut +
            ", processCpuLoad=" + processCpuLoad +
            ", committedMemory=" + committedMemory +
            ", maxHeapSize=" + maxHeapSize +
            ", freeHeapSize=" + freeHeapSize +
            ", heapSize=" + heapSize +
            ", totalPhysicalMemorySize=" + totalPhysicalMemorySize +
            ", rssMemorySize=" + rssMemorySize +
            ", openFileDescriptorCount=" + openFileDescriptorCount +
            ", maxFileDescriptorCount=" + maxFileDescriptorCount +
            ", threadsCount=" + threadsCount +
            ", totalSpace=" + totalSpace +
            ", freeSpace=" + freeSpace +
            ", upTime=" + upTime +
            ", wcsVestion='" + wcsVestion + '\'' +
            ", clientVersion='" + clientVersion + '\'' +
            '}';
    }
}
