/*
 * Declares the management operations a server node offers, on top of the license operations
 * inherited from ILicenseApi. These cover load-balancer nodes, client connections, calls and call
 * agents, and streams with recording and snapshots. They also cover transponders, RTSP and pull
 * agents, mixers, CDN maps, per-connection logging and node settings. Most lookups and actions
 * declare a checked not-found exception for their kind of object, so callers must handle a missing
 * id or name at compile time. Arguments and results are the filter, startup and value types from
 * the rmi data packages, and only createTransponder declares RemoteException.
 */
package com.norvanix.server.commons.api;

import com.norvanix.server.commons.api.license.ILicenseApi;
import com.norvanix.server.commons.rmi.data.INodeStatus;
import com.norvanix.server.commons.rmi.data.IWCSCallAgentFilter;
import com.norvanix.server.commons.rmi.data.impl.AgentFilter;
import com.norvanix.server.commons.rmi.data.impl.Call;
import com.norvanix.server.commons.rmi.data.impl.CallConnection;
import com.norvanix.server.commons.rmi.data.impl.CallStartup;
import com.norvanix.server.commons.rmi.data.impl.Connection;
import com.norvanix.server.commons.rmi.data.impl.ConnectionFilter;
import com.norvanix.server.commons.rmi.data.impl.DTMF;
import com.norvanix.server.commons.rmi.data.impl.Data;
import com.norvanix.server.commons.rmi.data.impl.PullAgentType;
import com.norvanix.server.commons.rmi.data.impl.RtspAgentFilter;
import com.norvanix.server.commons.rmi.data.impl.SnapshotData;
import com.norvanix.server.commons.rmi.data.impl.Stream;
import com.norvanix.server.commons.rmi.data.impl.StreamFilter;
import com.norvanix.server.commons.rmi.data.impl.Transponder;
import com.norvanix.server.commons.rmi.data.impl.TransponderFilter;
import com.norvanix.server.commons.rmi.data.impl.TransponderStartup;
import com.norvanix.server.commons.rmi.loadbalancing.impl.LBNode;
import com.norvanix.server.commons.rmi.operations.exception.AgentNotFoundException;
import com.norvanix.server.commons.rmi.operations.exception.CallNotFoundException;
import com.norvanix.server.commons.rmi.operations.exception.ClientNotFoundException;
import com.norvanix.server.commons.rmi.operations.exception.ConnectionNotFoundException;
import com.norvanix.server.commons.rmi.operations.exception.PullAgentStartupException;
import com.norvanix.server.commons.rmi.operations.exception.RecordException;
import com.norvanix.server.commons.rmi.operations.exception.RtmpUrlConflictException;
import com.norvanix.server.commons.rmi.operations.exception.RtspAgentAlreadyExistsException;
import com.norvanix.server.commons.rmi.operations.exception.RtspAgentNotFoundException;
import com.norvanix.server.commons.rmi.operations.exception.RtspAgentStartupException;
import com.norvanix.server.commons.rmi.operations.exception.SnapshotCreateException;
import com.norvanix.server.commons.rmi.operations.exception.SoundFileNotFoundException;
import com.norvanix.server.commons.rmi.operations.exception.StreamConflictException;
import com.norvanix.server.commons.rmi.operations.exception.StreamNotFoundException;
import com.norvanix.server.commons.rmi.operations.exception.StreamTerminatingException;
import com.norvanix.server.commons.rmi.operations.exception.TransponderConflictException;
import com.norvanix.server.commons.rmi.operations.exception.TransponderNotFoundException;
import com.norvanix.server.commons.rmi.setting.ISettingModel;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface INodeApi extends ILicenseApi {

    /**
     * The add, update and remove calls take an LBNode or its id and declare no exception, while
     * saveNodes is a separate call that may throw any Exception.
     */
    List<LBNode> getNodes();

    void addNode(LBNode node);

    void updateNode(LBNode node);

    void removeNode(String nodeId);

    void saveNodes() throws Exception;

    /**
     * Start and stop return a boxed Boolean, which the type allows to be null, so unboxing the
     * result without a check can throw NullPointerException.
     */
    Boolean startLoadBalancing();

    Boolean stopLoadBalancing();

    Map<String,String> getLoadBalancingStatus();

    Boolean isAlive();

    INodeStatus getServerStatus();

    void sendData(Data data) throws ClientNotFoundException;

    /**
     * Even the unfiltered list declares ConnectionNotFoundException; getCalls, getStreams,
     * getTransponders and getRtspAgents follow the same pattern, so an empty node may surface as
     * an exception instead of an empty list.
     */
    List<Connection> getConnections() throws ConnectionNotFoundException;

    List<Connection> findConnections(ConnectionFilter filter) throws ConnectionNotFoundException;

    /**
     * Unlike enableLogging, this method declares no ClientNotFoundException, so an unknown
     * connection id gives callers no checked signal.
     */
    void setLogLevelForConnection(String connectionId, String level);

    void terminateConnection(String connectionId) throws ConnectionNotFoundException;

    /**
     * createCall takes a CallStartup and can fail with RtmpUrlConflictException or
     * StreamConflictException, while the deprecated call takes a CallConnection and declares only
     * the URL conflict.
     */
    void createCall(CallStartup call) throws RtmpUrlConflictException, StreamConflictException;

    /**
     * Call agents are created and terminated with a Connection and dialled or hung up with a Call,
     * and only creation declares a checked exception.
     */
    void createWCSCallAgent(Connection filter) throws RtmpUrlConflictException;

    List<IWCSCallAgentFilter> getWCSCallAgents();

    void terminateWCSCallAgent(Connection filter);

    void callWCSCallAgent(Call call);

    void hangupWCSCallAgent(Call call);

    @Deprecated
    void call(CallConnection call) throws RtmpUrlConflictException;

    List<Call> findCalls(Call call) throws CallNotFoundException;

    List<Call> getCalls() throws CallNotFoundException;

    @Deprecated
    String getCallStatus(String callId) throws CallNotFoundException;

    void hangup(String callId) throws CallNotFoundException;

    void sendDTMF(DTMF dtmf) throws CallNotFoundException;

    /**
     * stopInjectSound takes the same call id as injectSound but reports absence as
     * TransponderNotFoundException, not CallNotFoundException.
     */
    void injectSound(String callId, String filename, boolean playOnce) throws CallNotFoundException, SoundFileNotFoundException;
    void injectStream(String streamName, String sessionId) throws StreamNotFoundException, CallNotFoundException;

    void stopInjectSound(String callId) throws TransponderNotFoundException;

    void disconnect(String clientId, int status, String reason) throws ClientNotFoundException;

    Stream getStream(String streamName) throws StreamNotFoundException;

    List<Stream> getStreams() throws StreamNotFoundException;

    /**
     * findStreams is overloaded: one form matches by StreamFilter, the other by an explicit list
     * of stream names, and terminateStream also takes a list, so several streams end in one call.
     */
    List<Stream> findStreams(StreamFilter filter) throws StreamNotFoundException;

    List<Stream> findStreams(List<String> streamNames) throws StreamNotFoundException;

    void terminateStream(List<String> streamNames) throws StreamNotFoundException, StreamTerminatingException;

    /**
     * Recording start and stop take the stream name and separate a missing stream
     * (StreamNotFoundException) from a recording failure (RecordException).
     */
    void stopRecording(String streamName) throws StreamNotFoundException, RecordException;

    void startRecording(String streamName) throws StreamNotFoundException, RecordException;

    String takeSnapshot(String streamName) throws StreamNotFoundException;

    SnapshotData findSnapshot(String media, boolean urlOnly) throws SnapshotCreateException;

    /**
     * Creating a transponder is the only operation here that declares RemoteException, along with
     * URL, transponder and sound-file failures.
     */
    Transponder createTransponder(TransponderStartup filter) throws RemoteException,
            RtmpUrlConflictException, TransponderNotFoundException, TransponderConflictException, SoundFileNotFoundException;

    Transponder getTransponder(String transponderId) throws TransponderNotFoundException;

    List<Transponder> getTransponders() throws TransponderNotFoundException;

    List<Transponder> findTransponders(TransponderFilter filter) throws TransponderNotFoundException;

    void terminateTransponder(String transponderId) throws TransponderNotFoundException;

    void mute(String transponderId) throws TransponderNotFoundException;

    void unmute(String transponderId) throws TransponderNotFoundException;

    List<RtspAgentFilter> findRtspAgents(RtspAgentFilter filter) throws RtspAgentNotFoundException;

    List<RtspAgentFilter> getRtspAgents() throws RtspAgentNotFoundException;

    /**
     * RTSP agents are shut down by uri but started with a String parameter named filter, and
     * starting one that already exists is reported by RtspAgentAlreadyExistsException.
     */
    void shutdownRtspAgent(String uri) throws RtspAgentNotFoundException;

    void startupRtspAgent(String filter) throws RtspAgentAlreadyExistsException, RtspAgentStartupException;

    /**
     * pullStream declares plain Exception, so callers cannot tell its failure kinds apart by type,
     * unlike pushStream, which names RtmpUrlConflictException and PullAgentStartupException.
     */
    void pullStream(AgentFilter filter) throws Exception;

    void stopPullAgent(AgentFilter filter) throws AgentNotFoundException;

    void pushStream(AgentFilter filter) throws RtmpUrlConflictException, PullAgentStartupException;

    /**
     * <p>
     * Returns pull agents for the specified {@link PullAgentType}
     * </p>
     *
     * @param type pull agent type
     * @return List of pull agents for the type
     */
    List<AgentFilter> getPullAgents(PullAgentType type) throws AgentNotFoundException;

    /**
     * Adding and removing a mixer stream both use AgentFilter and can fail because either the
     * agent or the stream is missing.
     */
    void addStreamToMixer(AgentFilter filter) throws AgentNotFoundException, StreamNotFoundException;

    void removeStreamFromMixer(AgentFilter filter) throws StreamNotFoundException, AgentNotFoundException;

    Map<String, String> getCDNNodes();

    Map<String, String> getCDNRoutes();

    /**
     * Enables log of the specified level for given client
     * @param connectionId client connection id
     * @param logLevel log level
     * @throws ClientNotFoundException
     */
    void enableLogging(String connectionId, String logLevel) throws ClientNotFoundException;

    /**
     * Disables log for given client
     * @param connectionId client connection id
     * @throws ClientNotFoundException
     */
    void disableLogging(String connectionId) throws ClientNotFoundException;

    /**
     * Get node settings
     */
    Set<ISettingModel> getNodeSettings();

    /**
     * Get node setting with given name
     */
    ISettingModel getNodeSetting(String settingName);

    /**
     * Update node setting
     */
    boolean updateNodeSetting(ISettingModel setting) throws IOException;

    /**
     * Save node settings
     */
    Collection<ISettingModel> saveNodeSettings() throws IOException;

    /**
     * Reload and apply node settings
     */
    boolean reloadNodeSettings();

}
