/*
 * A single RemoteCall class that covers several service requests, chosen by the opcode fixed at
 * construction. Opcode 0 sends a payload to one endpoint, 1 accepts a connection and registers a
 * payload listener, 2 and 3 write raw strings and binders to the connection-state service, and any
 * other opcode asks that service for a value under a "CURRENT:" key. The three constructors fill
 * endpointId and target differently, so the constructor must suit the opcode. Opcode 0 needs
 * target to be a FilePayload, 1 and 3 a ListenerHolder, and 2 and the default a String. Every
 * opcode except 3 reports through the Animator2 passed to invoke.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.nearby.internal.connection.AcceptConnectionRequestParams;
import com.google.android.gms.nearby.internal.connection.ParcelByteArray;
import com.google.android.gms.nearby.internal.connection.ParcelablePayload;
import com.google.android.gms.nearby.internal.connection.SendPayloadParams;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class ConnectionAction implements RemoteCall {
    private final int opcode;
    public final String endpointId;
    public final Object target;

    /**
     * Stores the endpoint id and target as given.
     */
    public ConnectionAction(String endpointId, Object target, int opcode){
        this.opcode = opcode;
        this.endpointId = endpointId;
        this.target = target;
    }

    /**
     * Stores the argument as target and leaves endpointId empty, so an opcode that sends
     * endpointId sends "" when built this way.
     */
    public ConnectionAction(String endpointId, int opcode){
        this.opcode = opcode;
        this.target = endpointId;
        this.endpointId = "";
    }

    /**
     * The first argument goes to target and the second to endpointId; opcode 2 writes target
     * before endpointId, so the parcel carries them in argument order.
     */
    public ConnectionAction(String endpointId, String string, int opcode){
        this.opcode = opcode;
        this.target = endpointId;
        this.endpointId = string;
    }

    @Override
    public final void invoke(Object clientOpt, Object completion){
        switch (this.opcode){
            case 0: {
                ConnectionsClientImpl connectionsClient = (ConnectionsClientImpl)clientOpt;
                Animator2 payloadCompleter = (Animator2)completion;
                StatusCallback statusCallback = new StatusCallback2(payloadCompleter);
                // SendPayloadParams.b takes an array, so the single endpoint is wrapped in a
                // one-element array.
                String[] endpointIds = new String[]{this.endpointId};
                Object payloadResult = this.target;
                Pair payloadPair;
                try {
                    // Converts the FilePayload into a ParcelablePayload according to its type. The
                    // pair's second value is AbsentValue, except for type 3, where it holds the
                    // writing ends of the stream pipes.
                    switch (((FilePayload)payloadResult).payloadType) {
                        case 1:
                            ParcelablePayload bytesPayload = new ParcelablePayload();
                            PayloadWriter.setPayloadId(((FilePayload)payloadResult).payloadId, bytesPayload);
                            PayloadWriter.setPayloadType(((FilePayload)payloadResult).payloadType, bytesPayload);
                            byte[] bytes = ((FilePayload)payloadResult).payloadBytes;
                            // Bytes longer than 32768 travel twice: the full array goes in field k
                            // through a ParcelByteArray, and only the first 32768 bytes are set
                            // inline. For example, 40000 bytes put all 40000 in k and 32768
                            // inline. Arrays of 32768 bytes or fewer, and null, are set inline
                            // unchanged.
                            if (bytes != null && bytes.length > 32768) {
                                ParcelByteArray byteArray = new ParcelByteArray();
                                byteArray.a_2 = bytes;
                                bytesPayload.k = byteArray;
                                byte[] truncated = Arrays.copyOf(bytes, 32768);
                                PayloadWriter.setBytes(truncated, bytesPayload);
                            } else {
                                PayloadWriter.setBytes(bytes, bytesPayload);
                            }

                            payloadPair = Pair.create(bytesPayload, AbsentValue.INSTANCE);
                            break;
                        case 2:
                            PayloadSource source = ((FilePayload)payloadResult).source;
                            // Throws NullPointerException when source is null, before any of its
                            // fields are read.
                            source.getClass();
                            Object file = source.file;
                            // The absolute path is filled only when a file is present; the uri is
                            // copied as is, and either may be null.
                            String filePath = file != null ? ((File) file).getAbsolutePath() : null;
                            Object fileUri = source.uri;

                            ParcelablePayload filePayload = new ParcelablePayload();
                            PayloadWriter.setPayloadId(((FilePayload)payloadResult).payloadId, filePayload);
                            PayloadWriter.setPayloadType(2, filePayload);
                            PayloadWriter.setFileDescriptor(source.descriptor, filePayload);
                            filePayload.h = (Uri) fileUri;
                            filePayload.e = filePath;
                            filePayload.f = source.name;
                            PayloadWriter.setDefaults(filePayload);
                            // Assigned after setDefaults, so this value replaces whatever
                            // setDefaults wrote to j.
                            filePayload.j = false;
                            PayloadWriter.setTotalSize(((FilePayload)payloadResult).totalSize, filePayload);
                            filePayload.m = ((FilePayload)payloadResult).fileName;
                            filePayload.n = ((FilePayload)payloadResult).parentFolder;
                            payloadPair = Pair.create(filePayload, AbsentValue.INSTANCE);
                            break;
                        case 3:
                            ParcelFileDescriptor[] dataPipe;
                            ParcelFileDescriptor[] statusPipe;
                            try {
                                // Each pipe's reading end [0] goes into the payload for the
                                // service: data through setFileDescriptor, status through g. The
                                // writing ends [1] stay in the pair for the local pump.
                                dataPipe = ParcelFileDescriptor.createPipe();
                                statusPipe = ParcelFileDescriptor.createPipe();
                            } catch (IOException pipeError) {
                                Log.e("NearbyConnections", String.format("Unable to create PFD pipe for streaming payload %d from client to service.", ((FilePayload)payloadResult).payloadId), pipeError);
                                // The rethrown IOException is caught by the outer catch, so a pipe
                                // failure ends like any other payload creation error.
                                throw pipeError;
                            }

                            ParcelablePayload streamPayload = new ParcelablePayload();
                            PayloadWriter.setPayloadId(((FilePayload)payloadResult).payloadId, streamPayload);
                            PayloadWriter.setPayloadType(3, streamPayload);
                            PayloadWriter.setFileDescriptor(dataPipe[0], streamPayload);
                            streamPayload.g = statusPipe[0];
                            PayloadWriter.setDefaults(streamPayload);
                            PayloadWriter.setTotalSize(((FilePayload)payloadResult).totalSize, streamPayload);
                            payloadPair = Pair.create(streamPayload, OptionalValue.of(Pair.create(dataPipe[1], statusPipe[1])));
                            break;
                        // An unknown type throws IllegalArgumentException, which the IOException
                        // handler below does not catch, so it leaves invoke with nothing sent.
                        default:
                            String message = String.format("Outgoing Payload %d has unknown type %d", ((FilePayload)payloadResult).payloadId, ((FilePayload)payloadResult).payloadType);
                            IllegalArgumentException unknownType = new IllegalArgumentException(message);
                            Log.wtf("NearbyConnections", "Unknown payload type!", (Throwable)unknownType);
                            throw unknownType;
                    }
                } catch (IOException creationError) {
                    Log.w("NearbyConnectionsClient", "Failed to create a Parcelable Payload.", creationError);
                    ConnectionsClientImpl.reportError(8013);
                    statusCallback.onComplete();
                    break;
                }

                // a_2 carries the status stub, b the endpoint array and c the payload; the request
                // goes out with transaction code 2008.
                NearbyConnectionServiceProxy connectionService = (NearbyConnectionServiceProxy)connectionsClient.getService();
                SendPayloadParams params = new SendPayloadParams();
                params.a_2 = new StatusCallbackStub(statusCallback);
                params.b = endpointIds;
                params.c = (ParcelablePayload) payloadPair.first;
                Parcel parcelData = connectionService.obtainParcel();
                ParcelCodecs.writeParcelable(parcelData, params);
                connectionService.transact(2008, parcelData);
                // Only a streaming payload has a present second value, and pumping begins only
                // after the send request has been passed to transact.
                if (((OptionalValue)payloadPair.second).isPresent()) {
                    Pair streamPipes = (Pair)((OptionalValue)payloadPair.second).get();
                    StreamPump streamPump = connectionsClient.streamPump;
                    // Pumping happens only when the client has a streamPump.
                    if (streamPump != null) {
                        FilePayload payload = (FilePayload)payloadResult;
                        PayloadStream stream = payload.stream;
                        ParcelReader.ensureNotNull(stream);
                        // The input stream is created once and cached on the PayloadStream, so a
                        // later invoke for the same stream reuses it instead of wrapping the
                        // descriptor again.
                        if (stream.dynamicStyleSource == null) {
                            ParcelFileDescriptor sourceDescriptor = stream.source;
                            ParcelFileDescriptor.AutoCloseInputStream inputStream = new ParcelFileDescriptor.AutoCloseInputStream(sourceDescriptor);
                            stream.dynamicStyleSource = inputStream;
                        }

                        Object input = stream.dynamicStyleSource;
                        ParcelFileDescriptor dataDescriptor = (ParcelFileDescriptor)streamPipes.first;
                        // Wrapping each writing end in an AutoCloseOutputStream closes the
                        // descriptor when its stream is closed. The pump gets the source stream,
                        // the data and status outputs, the sent payload and its id.
                        ParcelFileDescriptor.AutoCloseOutputStream dataOutput = new ParcelFileDescriptor.AutoCloseOutputStream(dataDescriptor);
                        ParcelFileDescriptor statusDescriptor = (ParcelFileDescriptor)streamPipes.second;
                        ParcelFileDescriptor.AutoCloseOutputStream statusOutput = new ParcelFileDescriptor.AutoCloseOutputStream(statusDescriptor);
                        ParcelablePayload sentPayload = (ParcelablePayload) payloadPair.first;
                        long payloadId = payload.payloadId;
                        streamPump.pump((InputStream)input, dataOutput, statusOutput, sentPayload, payloadId);
                    }
                }
                break;
            }
            case 1: {
                ConnectionsClientImpl client2 = (ConnectionsClientImpl)clientOpt;
                // Accept path: a payload listener stub is built from the client's context and pump
                // and the target listener. It is added to payloadListeners and sent as d, with
                // endpointId as b, using transaction code 2006.
                StatusCallback2 acceptCallback = new StatusCallback2((Animator2)completion);
                Context context = client2.context;
                StreamPump pump = client2.streamPump;
                ListenerHolder payloadCallback = (ListenerHolder)this.target;
                PayloadListenerStub payloadListener = new PayloadListenerStub(context, payloadCallback, pump);
                client2.payloadListeners.add(payloadListener);
                NearbyConnectionServiceProxy acceptService = (NearbyConnectionServiceProxy)client2.getService();
                AcceptConnectionRequestParams acceptParams = new AcceptConnectionRequestParams();
                acceptParams.a_2 = new StatusCallbackStub(acceptCallback);
                acceptParams.b = this.endpointId;
                acceptParams.d = payloadListener;
                Parcel acceptData = acceptService.obtainParcel();
                ParcelCodecs.writeParcelable(acceptData, acceptParams);
                acceptService.transact(2006, acceptData);
                break;
            }
            case 2: {
                // The result binder, target, endpointId and a null string are written in that
                // order, which must match the order the service reads them, and sent with
                // transaction code 11.
                ServiceClient serviceClient = (ConnectionStateClient)clientOpt;
                int initMarker = ConnectionStateConstants.INIT_MARKER;
                ResultStub2 endResultStub = new ResultStub2((Animator2)completion, 0);
                BinderProxy serviceProxy = (ConnectionStateServiceProxy)serviceClient.getService();
                Parcel endParcelData = serviceProxy.obtainParcel();
                int parcelMarker = ParcelCodecs.INIT_MARKER;
                endParcelData.writeStrongBinder(endResultStub);
                endParcelData.writeString((String)this.target);
                endParcelData.writeString(this.endpointId);
                endParcelData.writeString(null);
                serviceProxy.transact(11, endParcelData);
                break;
            }
            case 3: {
                // Unlike opcode 2, the endpoint string is written before the binder. The outcome
                // goes to a ResultStub built on the target listener rather than to the completion
                // task, and the request uses transaction code 28.
                ServiceClient requestClient = (ConnectionStateClient)clientOpt;
                int initMarker = ConnectionStateConstants.INIT_MARKER;
                BinderProxy binderProxy = (ConnectionStateServiceProxy)requestClient.getService();
                ListenerHolder listener = (ListenerHolder)this.target;
                ResultStub resultStub = new ResultStub(listener, 1);
                Parcel parcelData = binderProxy.obtainParcel();
                parcelData.writeString(this.endpointId);
                int parcelMarker = ParcelCodecs.INIT_MARKER;
                parcelData.writeStrongBinder(resultStub);
                binderProxy.transact(28, parcelData);
                break;
            }
            // The key is "CURRENT:" + endpointId + ":" + target. For example, endpointId "a" and
            // target "b" give "CURRENT:a:b", and the second constructor gives "CURRENT::b".
            default: {
                ServiceClient stateClient = (ConnectionStateClient)clientOpt;
                int initMarker = ConnectionStateConstants.INIT_MARKER;
                ResultStub2 valueResultStub = new ResultStub2((Animator2)completion, 0);
                ((ConnectionStateServiceProxy)stateClient.getService()).requestValue(valueResultStub, "CURRENT:" + this.endpointId + ":" + (String)this.target);
            }
        }

    }
}
