/*
 * Describes a load snapshot of one node: counts of connections, ports, streams and calls, traffic
 * totals and bandwidth, CPU, memory, file-descriptor, thread and disk figures, uptime, and two
 * version strings. Every numeric property is a primitive, so none can be null. Only
 * NodeStatus.reset clears some of them, per the test: connections, streams, calls, bytes sent, CPU
 * load and uptime go to zero, while bandwidth, heap size and the versions keep their values.
 */
package com.norvanix.server.commons.rmi.data;

/**
 * Node status counters and versions, as NodeStatus holds them.
 */
public interface INodeStatus {
    int getConnections();

    void setConnections(int connections);

    int getMediaPorts();

    void setMediaPorts(int mediaPorts);

    int getSipPorts();

    void setSipPorts(int sipPorts);

    int getRtspPorts();

    void setRtspPorts(int rtspPorts);

    int getStreams();

    void setStreams(int streams);

    int getCalls();

    void setCalls(int calls);

    /**
     * The byte totals are long so that sums past the int range fit; the test stores 1L << 33,
     * which is 8589934592.
     */
    long getTotalBytesReceived();

    void setTotalBytesReceived(long totalBytesReceived);

    long getTotalBytesSent();

    void setTotalBytesSent(long totalBytesSent);

    /**
     * Bandwidth is a float, while CPU load below is a double, so values move between them only
     * with a cast.
     */
    float getBandwidthIn();

    void setBandwidthIn(float bandwidthIn);

    float getBandwidthOut();

    void setBandwidthOut(float bandwidthOut);

    double getProcessCpuLoad();

    void setProcessCpuLoad(double processCpuLoad);

    long getCommittedMemory();

    void setCommittedMemory(long committedMemory);

    long getMaxHeapSize();

    void setMaxHeapSize(long maxHeapSize);

    long getFreeHeapSize();

    void setFreeHeapSize(long freeHeapSize);

    long getHeapSize();

    void setHeapSize(long heapSize);

    long getTotalPhysicalMemorySize();

    void setTotalPhysicalMemorySize(long totalPhysicalMemorySize);

    long getRssMemorySize();

    void setRssMemorySize(long rssMemorySize);

    long getOpenFileDescriptorCount();

    void setOpenFileDescriptorCount(long openFileDescriptorCount);

    long getMaxFileDescriptorCount();

    void setMaxFileDescriptorCount(long maxFileDescriptorCount);

    int getThreadsCount();

    void setThreadsCount(int threadsCount);

    long getTotalSpace();

    void setTotalSpace(long totalSpace);

    long getFreeSpace();

    void setFreeSpace(long freeSpace);

    long getUpTime();

    void setUpTime(long upTime);

    String getWcsVersion();

    void setWcsVersion(String wcsVersion);

    String getClientVersion();

    void setClientVersion(String clientVersion);
}
