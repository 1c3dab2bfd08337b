/*
 * Declares the operations a node exposes over Java RMI. They cover licence activation and checks,
 * and managing the load-balancer node list. They also start, stop and report load balancing, read
 * server status, connections, calls and streams, and send data. Others hang up calls, disconnect
 * clients, read CDN node and route maps, and get, update, save and reload node settings. Every
 * method declares RemoteException, as RMI requires of a Remote interface, so any call can fail in
 * transport and callers must handle that. Two methods, call and getCallStatus, are marked
 * deprecated.
 */
package com.norvanix.server.commons.rmi.operations;

import com.norvanix.server.commons.rmi.data.ILicenseDetails;
import com.norvanix.server.commons.rmi.data.INodeStatus;
import com.norvanix.server.commons.rmi.data.impl.Call;
import com.norvanix.server.commons.rmi.data.impl.CallConnection;
import com.norvanix.server.commons.rmi.data.impl.Connection;
import com.norvanix.server.commons.rmi.data.impl.Data;
import com.norvanix.server.commons.rmi.data.impl.Stream;
import com.norvanix.server.commons.rmi.loadbalancing.impl.LBNode;
import com.norvanix.server.commons.rmi.setting.ISettingModel;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface INodeApiRemote extends Remote {

    void activate(String licenceKey) throws RemoteException;

    void deactivate() throws RemoteException;

    ILicenseDetails licenseDetails() throws RemoteException;

    boolean checkLicense() throws RemoteException;

    boolean isLicenseActivated() throws RemoteException;

    List<LBNode> getNodes() throws RemoteException;

    void addNode(LBNode node) throws RemoteException;

    void updateNode(LBNode node) throws RemoteException;

    /**
     * Takes a node's ip string, the same value LBNode uses alone for equality.
     */
    void removeNode(String ip) throws RemoteException;

    void saveNodes() throws RemoteException;

    public Boolean startLoadBalancing() throws RemoteException;

    public Boolean stopLoadBalancing() throws RemoteException;

    public Map<String, String> getLoadBalancingStatus() throws RemoteException;

    Boolean isAlive() throws RemoteException;

    INodeStatus getServerStatus() throws RemoteException;

    void sendData(Data data) throws RemoteException;

    List<Connection> getConnections() throws RemoteException;

    @Deprecated
    void call(CallConnection call) throws RemoteException;

    List<Call> getCalls() throws RemoteException;

    @Deprecated
    String getCallStatus(String callId) throws RemoteException;

    void hangup(String callId) throws RemoteException;

    void disconnect(String clientId, int status, String reason) throws RemoteException;

    Stream getStream(String streamName) throws RemoteException;

    List<Stream> getStreams() throws RemoteException;

    Map<String, String> getCDNNodes() throws RemoteException;

    Map<String, String> getCDNRoutes() throws RemoteException;

    Set<ISettingModel> getNodeSettings() throws RemoteException;

    ISettingModel getNodeSetting(String name) throws RemoteException;

    boolean updateNodeSetting(ISettingModel model) throws RemoteException;

    Collection<ISettingModel> saveNodeSettings() throws RemoteException;

    boolean reloadNodeSettings() throws RemoteException;
}
