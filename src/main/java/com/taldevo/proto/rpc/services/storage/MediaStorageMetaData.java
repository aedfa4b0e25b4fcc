/*
 * Defines one protobuf RPC service of ten media-storage calls in four forms: an abstract
 * asynchronous Service, a callback-based Interface, a synchronous BlockingInterface, and client
 * stubs for RpcChannel and BlockingRpcChannel. Every form identifies a call only by its position,
 * 0 to 9, in the service descriptor that getDescriptor takes from StorageProtos. The switch cases,
 * the getMethods().get(n) indices and the request and response prototype tables must therefore all
 * keep the same order. Server code wraps an implementation with newReflectiveService or
 * newReflectiveBlockingService, which route descriptor-based calls to typed methods. Client code
 * gets a Stub or BlockingStub that turns typed calls back into descriptor-based channel calls.
 */
package com.taldevo.proto.rpc.services.storage;

import com.google.protobuf.BlockingRpcChannel;
import com.google.protobuf.BlockingService;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.RpcCallback;
import com.google.protobuf.RpcChannel;
import com.google.protobuf.RpcController;
import com.google.protobuf.RpcUtil;
import com.google.protobuf.Service;
import com.google.protobuf.ServiceException;
import com.taldevo.proto.rpc.services.common.Empty;

/**
 * Service base whose final callMethod casts the generic request and callback and hands them to one
 * of the ten abstract typed methods. Subclasses supply those methods, as the anonymous class from
 * newReflectiveService and Stub both do.
 */
public abstract class MediaStorageMetaData
        implements Service {
    /**
     * Protected, so only subclasses create instances; a concrete subclass must implement all ten
     * abstract typed methods.
     */
    protected MediaStorageMetaData() {
    }

    /**
     * Asynchronous contract for an implementation: each method gets a typed request and reports
     * its typed response through done instead of returning it. newReflectiveService adapts any
     * implementation of it to Service without the implementation touching descriptors or casts.
     */
    public interface Interface {
        public abstract void getAlbumLayout(
                RpcController controller,
                AlbumLayoutRequest request,
                RpcCallback<LayoutResponse> done);

        public abstract void getAssetLayout(
                RpcController controller,
                AssetLayoutRequest request,
                RpcCallback<LayoutResponse> done);

        /**
         * getAlbums, getPhotos, getVideos, getAudio and getDocuments all take PagedRequest, so the
         * request type alone cannot tell these five calls apart; only the method chosen, or its
         * descriptor index, does.
         */
        public abstract void getAlbums(
                RpcController controller,
                PagedRequest request,
                RpcCallback<AlbumsResponse> done);

        public abstract void getPhotos(
                RpcController controller,
                PagedRequest request,
                RpcCallback<PhotoFileInfoResponse> done);

        public abstract void getVideos(
                RpcController controller,
                PagedRequest request,
                RpcCallback<VideoFileInfoResponse> done);

        public abstract void getAlbumContents(
                RpcController controller,
                AlbumPagedRequest request,
                RpcCallback<AlbumContentResponse> done);

        public abstract void getAudio(
                RpcController controller,
                PagedRequest request,
                RpcCallback<AudioFileInfoResponse> done);

        public abstract void getDocuments(
                RpcController controller,
                PagedRequest request,
                RpcCallback<DocumentFileInfoResponse> done);

        public abstract void getMedia(
                RpcController controller,
                MediaRequest request,
                RpcCallback<MediaInfoResponse> done);

        /**
         * Takes the Empty message as its request; the response type is MediaChangedEvent, passed
         * to done like every other result.
         */
        public abstract void registerEventOnMediaChanged(
                RpcController controller,
                Empty request,
                RpcCallback<MediaChangedEvent> done);

    }

    /**
     * Adapts an Interface to a Service by subclassing this class anonymously. Each override passes
     * controller, request and done to impl unchanged, so callMethod's index dispatch and casting
     * end on impl's typed method. impl is captured without a null check, so a null impl fails with
     * NullPointerException on the first call rather than here.
     */
    public static Service newReflectiveService(
            final Interface impl) {
        return new MediaStorageMetaData() {
            @Override
            public void getAlbumLayout(
                    RpcController controller,
                    AlbumLayoutRequest request,
                    RpcCallback<LayoutResponse> done) {
                // Forwards the already cast request and the already narrowed callback; no response
                // handling happens in this layer.
                impl.getAlbumLayout(controller, request, done);
            }

            @Override
            public void getAssetLayout(
                    RpcController controller,
                    AssetLayoutRequest request,
                    RpcCallback<LayoutResponse> done) {
                impl.getAssetLayout(controller, request, done);
            }

            @Override
            public void getAlbums(
                    RpcController controller,
                    PagedRequest request,
                    RpcCallback<AlbumsResponse> done) {
                impl.getAlbums(controller, request, done);
            }

            @Override
            public void getPhotos(
                    RpcController controller,
                    PagedRequest request,
                    RpcCallback<PhotoFileInfoResponse> done) {
                impl.getPhotos(controller, request, done);
            }

            @Override
            public void getVideos(
                    RpcController controller,
                    PagedRequest request,
                    RpcCallback<VideoFileInfoResponse> done) {
                impl.getVideos(controller, request, done);
            }

            @Override
            public void getAlbumContents(
                    RpcController controller,
                    AlbumPagedRequest request,
                    RpcCallback<AlbumContentResponse> done) {
                impl.getAlbumContents(controller, request, done);
            }

            @Override
            public void getAudio(
                    RpcController controller,
                    PagedRequest request,
                    RpcCallback<AudioFileInfoResponse> done) {
                impl.getAudio(controller, request, done);
            }

            @Override
            public void getDocuments(
                    RpcController controller,
                    PagedRequest request,
                    RpcCallback<DocumentFileInfoResponse> done) {
                impl.getDocuments(controller, request, done);
            }

            @Override
            public void getMedia(
                    RpcController controller,
                    MediaRequest request,
                    RpcCallback<MediaInfoResponse> done) {
                impl.getMedia(controller, request, done);
            }


            @Override
            public void registerEventOnMediaChanged(
                    RpcController controller,
                    Empty request,
                    RpcCallback<MediaChangedEvent> done) {
                // The callback goes to impl as is, so impl alone decides when and with which
                // MediaChangedEvent done is run.
                impl.registerEventOnMediaChanged(controller, request, done);
            }

        };
    }

    /**
     * Adapts a BlockingInterface to BlockingService with a synchronous dispatcher. It cannot reuse
     * this class's callMethod, so it repeats the descriptor check, the index switch and both
     * prototype tables, and any change to the method order must be mirrored here as well.
     */
    public static BlockingService newReflectiveBlockingService(
            final BlockingInterface impl) {
        return new BlockingService() {
            @Override
            public final Message callBlockingMethod(
                    Descriptors.MethodDescriptor method,
                    RpcController controller,
                    Message request)
                    throws ServiceException {
                // Compares descriptors by identity: a MethodDescriptor from another service, or
                // from a separately built copy of this service's descriptor, fails with
                // IllegalArgumentException even if the names match.
                if (method.getService() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "Service.callBlockingMethod() given method " +
                                    "descriptor for wrong service type.");
                }
                // Index n is the method's position in the service descriptor. For example, a
                // descriptor at index 3 casts request to PagedRequest and returns the
                // PhotoFileInfoResponse from impl.getPhotos. A request of another message type
                // throws ClassCastException, and a ServiceException thrown by impl reaches the
                // caller unchanged.
                switch (method.getIndex()) {
                    case 0:
                        return impl.getAlbumLayout(
                                controller,
                                (AlbumLayoutRequest) request
                        );
                    case 1:
                        return impl.getAssetLayout(
                                controller,
                                (AssetLayoutRequest) request
                        );
                    case 2:
                        return impl.getAlbums(
                                controller,
                                (PagedRequest) request
                        );
                    case 3:
                        return impl.getPhotos(
                                controller,
                                (PagedRequest) request
                        );
                    case 4:
                        return impl.getVideos(
                                controller,
                                (PagedRequest) request
                        );
                    case 5:
                        return impl.getAlbumContents(
                                controller,
                                (AlbumPagedRequest) request
                        );
                    case 6:
                        return impl.getAudio(
                                controller,
                                (PagedRequest) request
                        );
                    case 7:
                        return impl.getDocuments(
                                controller,
                                (PagedRequest) request
                        );
                    case 8:
                        return impl.getMedia(
                                controller,
                                (MediaRequest) request
                        );
                    // Index 9 returns one MediaChangedEvent per blocking call, whatever impl
                    // returns for the Empty request.
                    case 9:
                        return impl.registerEventOnMediaChanged(
                                controller,
                                (Empty) request
                        );
                    // Reached only for an index above 9, that is a descriptor method that no case
                    // handles.
                    default:
                        throw new AssertionError("Can't get here.");
                }
            }

            @Override
            public final Descriptors.ServiceDescriptor getDescriptorForType() {
                // Returns the same static descriptor that the identity checks compare against.
                return getDescriptor();
            }

            @Override
            public final Message getRequestPrototype(
                    Descriptors.MethodDescriptor method) {
                if (method.getService() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "Service.getRequestPrototype() given method " +
                                    "descriptor for wrong service type.");
                }
                // A caller can use the returned default instance to build or parse a request of
                // the right type before calling callBlockingMethod. Indices 2, 3, 4, 6 and 7 all
                // give PagedRequest, so this table differs from the dispatch switch only in the
                // types it returns, not in its order.
                switch (method.getIndex()) {
                    case 0:
                        return AlbumLayoutRequest.getDefaultInstance();
                    case 1:
                        return AssetLayoutRequest.getDefaultInstance();
                    case 2:
                        return PagedRequest.getDefaultInstance();
                    case 3:
                        return PagedRequest.getDefaultInstance();
                    case 4:
                        return PagedRequest.getDefaultInstance();
                    case 5:
                        return AlbumPagedRequest.getDefaultInstance();
                    case 6:
                        return PagedRequest.getDefaultInstance();
                    case 7:
                        return PagedRequest.getDefaultInstance();
                    case 8:
                        return MediaRequest.getDefaultInstance();
                    case 9:
                        return Empty.getDefaultInstance();
                    default:
                        throw new AssertionError("Can't get here.");
                }
            }

            @Override
            public final Message getResponsePrototype(
                    Descriptors.MethodDescriptor method) {
                if (method.getService() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "Service.getResponsePrototype() given method " +
                                    "descriptor for wrong service type.");
                }
                // Indices 0 and 1 both give LayoutResponse, because getAlbumLayout and
                // getAssetLayout differ only in their request types; index 9 gives
                // MediaChangedEvent although its request is Empty.
                switch (method.getIndex()) {
                    case 0:
                        return LayoutResponse.getDefaultInstance();
                    case 1:
                        return LayoutResponse.getDefaultInstance();
                    case 2:
                        return AlbumsResponse.getDefaultInstance();
                    case 3:
                        return PhotoFileInfoResponse.getDefaultInstance();
                    case 4:
                        return VideoFileInfoResponse.getDefaultInstance();
                    case 5:
                        return AlbumContentResponse.getDefaultInstance();
                    case 6:
                        return AudioFileInfoResponse.getDefaultInstance();
                    case 7:
                        return DocumentFileInfoResponse.getDefaultInstance();
                    case 8:
                        return MediaInfoResponse.getDefaultInstance();
                    case 9:
                        return MediaChangedEvent.getDefaultInstance();
                    default:
                        throw new AssertionError("Can't get here.");
                }
            }

        };
    }

    /**
     * The abstract typed methods that callMethod dispatches to; a subclass implements them and
     * answers through done.
     */
    public abstract void getAlbumLayout(
            RpcController controller,
            AlbumLayoutRequest request,
            RpcCallback<LayoutResponse> done);

    public abstract void getAssetLayout(
            RpcController controller,
            AssetLayoutRequest request,
            RpcCallback<LayoutResponse> done);

    public abstract void getAlbums(
            RpcController controller,
            PagedRequest request,
            RpcCallback<AlbumsResponse> done);

    public abstract void getPhotos(
            RpcController controller,
            PagedRequest request,
            RpcCallback<PhotoFileInfoResponse> done);

    public abstract void getVideos(
            RpcController controller,
            PagedRequest request,
            RpcCallback<VideoFileInfoResponse> done);

    public abstract void getAlbumContents(
            RpcController controller,
            AlbumPagedRequest request,
            RpcCallback<AlbumContentResponse> done);

    public abstract void getAudio(
            RpcController controller,
            PagedRequest request,
            RpcCallback<AudioFileInfoResponse> done);

    public abstract void getDocuments(
            RpcController controller,
            PagedRequest request,
            RpcCallback<DocumentFileInfoResponse> done);

    public abstract void getMedia(
            RpcController controller,
            MediaRequest request,
            RpcCallback<MediaInfoResponse> done);

    public abstract void registerEventOnMediaChanged(
            RpcController controller,
            Empty request,
            RpcCallback<MediaChangedEvent> done);

    /**
     * Looks the service up on each call as the first service, index 0, of the StorageProtos file
     * descriptor, so this service must stay the first one declared there. Every identity check and
     * every getMethods().get(n) in this class goes through this lookup.
     */
    public static final Descriptors.ServiceDescriptor
    getDescriptor() {
        return StorageProtos.getDescriptor().getServices().get(0);
    }

    /**
     * Instance form of getDescriptor required by Service; final, so Stub and every other subclass
     * report the same descriptor.
     */
    public final Descriptors.ServiceDescriptor getDescriptorForType() {
        return getDescriptor();
    }

    /**
     * Entry point for code that holds only a MethodDescriptor and a generic Message. After the
     * identity check it casts request to the method's request type, narrows done with
     * RpcUtil.specializeCallback and calls the matching abstract method on this. For example,
     * index 5 casts to AlbumPagedRequest and calls getAlbumContents with a callback typed for
     * AlbumContentResponse.
     */
    public final void callMethod(
            Descriptors.MethodDescriptor method,
            RpcController controller,
            Message request,
            RpcCallback<
                    Message> done) {
        if (method.getService() != getDescriptor()) {
            throw new IllegalArgumentException(
                    "Service.callMethod() given method descriptor for wrong " +
                            "service type.");
        }
        // Each case returns right after its call, so a response arrives only through done. A
        // request of the wrong type throws ClassCastException before the typed method runs.
        switch (method.getIndex()) {
            case 0:
                this.getAlbumLayout(
                        controller,
                        (AlbumLayoutRequest) request,
                        RpcUtil.<LayoutResponse>specializeCallback(
                                done));
                return;
            case 1:
                this.getAssetLayout(
                        controller,
                        (AssetLayoutRequest) request,
                        RpcUtil.<LayoutResponse>specializeCallback(
                                done));
                return;
            case 2:
                this.getAlbums(
                        controller,
                        (PagedRequest) request,
                        RpcUtil.<AlbumsResponse>specializeCallback(
                                done));
                return;
            case 3:
                this.getPhotos(
                        controller,
                        (PagedRequest) request,
                        RpcUtil.<PhotoFileInfoResponse>specializeCallback(
                                done));
                return;
            case 4:
                this.getVideos(
                        controller,
                        (PagedRequest) request,
                        RpcUtil.<VideoFileInfoResponse>specializeCallback(
                                done));
                return;
            case 5:
                this.getAlbumContents(
                        controller,
                        (AlbumPagedRequest) request,
                        RpcUtil.<AlbumContentResponse>specializeCallback(
                                done));
                return;
            case 6:
                this.getAudio(
                        controller,
                        (PagedRequest) request,
                        RpcUtil.<AudioFileInfoResponse>specializeCallback(
                                done));
                return;
            case 7:
                this.getDocuments(
                        controller,
                        (PagedRequest) request,
                        RpcUtil.<DocumentFileInfoResponse>specializeCallback(
                                done));
                return;
            case 8:
                this.getMedia(
                        controller,
                        (MediaRequest) request,
                        RpcUtil.<MediaInfoResponse>specializeCallback(
                                done));
                return;
            case 9:
                this.registerEventOnMediaChanged(
                        controller,
                        (Empty) request,
                        RpcUtil.<MediaChangedEvent>specializeCallback(
                                done));
                return;
            // Reached only when the descriptor holds a method with an index above 9.
            default:
                throw new AssertionError("Can't get here.");
        }
    }

    /**
     * Same table as the request prototypes in newReflectiveBlockingService; the two must stay in
     * step with each other and with the descriptor order.
     */
    public final Message getRequestPrototype(
            Descriptors.MethodDescriptor method) {
        if (method.getService() != getDescriptor()) {
            throw new IllegalArgumentException(
                    "Service.getRequestPrototype() given method " +
                            "descriptor for wrong service type.");
        }
        // Five of the ten cases share PagedRequest, so code that picks a method from this table
        // must key on the index, never on the returned type.
        switch (method.getIndex()) {
            case 0:
                return AlbumLayoutRequest.getDefaultInstance();
            case 1:
                return AssetLayoutRequest.getDefaultInstance();
            case 2:
                return PagedRequest.getDefaultInstance();
            case 3:
                return PagedRequest.getDefaultInstance();
            case 4:
                return PagedRequest.getDefaultInstance();
            case 5:
                return AlbumPagedRequest.getDefaultInstance();
            case 6:
                return PagedRequest.getDefaultInstance();
            case 7:
                return PagedRequest.getDefaultInstance();
            case 8:
                return MediaRequest.getDefaultInstance();
            case 9:
                return Empty.getDefaultInstance();
            default:
                throw new AssertionError("Can't get here.");
        }
    }

    /**
     * Same table as the response prototypes in newReflectiveBlockingService, kept in the same
     * index order.
     */
    public final Message getResponsePrototype(
            Descriptors.MethodDescriptor method) {
        if (method.getService() != getDescriptor()) {
            throw new IllegalArgumentException(
                    "Service.getResponsePrototype() given method " +
                            "descriptor for wrong service type.");
        }
        // Gives the type a response for each index should be parsed into; for example, index 6
        // gives AudioFileInfoResponse for getAudio.
        switch (method.getIndex()) {
            case 0:
                return LayoutResponse.getDefaultInstance();
            case 1:
                return LayoutResponse.getDefaultInstance();
            case 2:
                return AlbumsResponse.getDefaultInstance();
            case 3:
                return PhotoFileInfoResponse.getDefaultInstance();
            case 4:
                return VideoFileInfoResponse.getDefaultInstance();
            case 5:
                return AlbumContentResponse.getDefaultInstance();
            case 6:
                return AudioFileInfoResponse.getDefaultInstance();
            case 7:
                return DocumentFileInfoResponse.getDefaultInstance();
            case 8:
                return MediaInfoResponse.getDefaultInstance();
            case 9:
                return MediaChangedEvent.getDefaultInstance();
            default:
                throw new AssertionError("Can't get here.");
        }
    }

    /**
     * Creates an asynchronous client; every typed call on the returned Stub is sent through
     * channel.
     */
    public static Stub newStub(
            RpcChannel channel) {
        return new Stub(channel);
    }

    /**
     * Extends this class and implements Interface, so it can also be used as a Service. Its
     * inherited callMethod casts and dispatches to one of the methods below, and each of those
     * forwards to channel.callMethod with the descriptor at the same index.
     */
    public static final class Stub extends MediaStorageMetaData
            implements Interface {
        /**
         * Private, so instances come only from newStub; channel is not checked, so a null channel
         * throws NullPointerException on the first call.
         */
        private Stub(RpcChannel channel) {
            this.channel = channel;
        }

        /**
         * The stub's only state, set once at construction and shared by all ten calls.
         */
        private final RpcChannel channel;

        /**
         * Exposes the channel the stub was created with, so callers can reuse it for other
         * services.
         */
        public RpcChannel getChannel() {
            return channel;
        }

        public void getAlbumLayout(
                RpcController controller,
                AlbumLayoutRequest request,
                RpcCallback<LayoutResponse> done) {
            // Passes the default LayoutResponse as the response prototype so the channel knows
            // which type to build. RpcUtil.generalizeCallback widens done to accept any Message: a
            // LayoutResponse is cast directly, another message type is copied into a new
            // LayoutResponse built from the prototype, and a null response reaches done as null.
            channel.callMethod(
                    getDescriptor().getMethods().get(0),
                    controller,
                    request,
                    LayoutResponse.getDefaultInstance(),
                    RpcUtil.generalizeCallback(
                            done,
                            LayoutResponse.class,
                            LayoutResponse.getDefaultInstance()));
        }

        public void getAssetLayout(
                RpcController controller,
                AssetLayoutRequest request,
                RpcCallback<LayoutResponse> done) {
            // Index 1; it shares LayoutResponse with index 0 and differs only in the descriptor
            // index and the request type.
            channel.callMethod(
                    getDescriptor().getMethods().get(1),
                    controller,
                    request,
                    LayoutResponse.getDefaultInstance(),
                    RpcUtil.generalizeCallback(
                            done,
                            LayoutResponse.class,
                            LayoutResponse.getDefaultInstance()));
        }

        public void getAlbums(
                RpcController controller,
                PagedRequest request,
                RpcCallback<AlbumsResponse> done) {
            // Index 2. Changing this number would send the call to a different server method while
            // the reply is still built as AlbumsResponse.
            channel.callMethod(
                    getDescriptor().getMethods().get(2),
                    controller,
                    request,
                    AlbumsResponse.getDefaultInstance(),
                    RpcUtil.generalizeCallback(
                            done,
                            AlbumsResponse.class,
                            AlbumsResponse.getDefaultInstance()));
        }

        public void getPhotos(
                RpcController controller,
                PagedRequest request,
                RpcCallback<PhotoFileInfoResponse> done) {
            // Index 3 has the same PagedRequest as indices 2, 4, 6 and 7, so this index is the
            // only thing on the wire that selects getPhotos.
            channel.callMethod(
                    getDescriptor().getMethods().get(3),
                    controller,
                    request,
                    PhotoFileInfoResponse.getDefaultInstance(),
                    RpcUtil.generalizeCallback(
                            done,
                            PhotoFileInfoResponse.class,
                            PhotoFileInfoResponse.getDefaultInstance()));
        }

        public void getVideos(
                RpcController controller,
                PagedRequest request,
                RpcCallback<VideoFileInfoResponse> done) {
            // Index 4, with VideoFileInfoResponse as both the prototype and the type the callback
            // is narrowed to.
            channel.callMethod(
                    getDescriptor().getMethods().get(4),
                    controller,
                    request,
                    VideoFileInfoResponse.getDefaultInstance(),
                    RpcUtil.generalizeCallback(
                            done,
                            VideoFileInfoResponse.class,
                            VideoFileInfoResponse.getDefaultInstance()));
        }

        public void getAlbumContents(
                RpcController controller,
                AlbumPagedRequest request,
                RpcCallback<AlbumContentResponse> done) {
            // Index 5 is the only call that takes AlbumPagedRequest; the reply is built as
            // AlbumContentResponse.
            channel.callMethod(
                    getDescriptor().getMethods().get(5),
                    controller,
                    request,
                    AlbumContentResponse.getDefaultInstance(),
                    RpcUtil.generalizeCallback(
                            done,
                            AlbumContentResponse.class,
                            AlbumContentResponse.getDefaultInstance()));
        }


        public void getAudio(
                RpcController controller,
                PagedRequest request,
                RpcCallback<AudioFileInfoResponse> done) {
            // Index 6; the class and the default instance given to generalizeCallback must name
            // the same type, AudioFileInfoResponse, that done expects.
            channel.callMethod(
                    getDescriptor().getMethods().get(6),
                    controller,
                    request,
                    AudioFileInfoResponse.getDefaultInstance(),
                    RpcUtil.generalizeCallback(
                            done,
                            AudioFileInfoResponse.class,
                            AudioFileInfoResponse.getDefaultInstance()));
        }

        public void getDocuments(
                RpcController controller,
                PagedRequest request,
                RpcCallback<DocumentFileInfoResponse> done) {
            // Index 7, the last of the five PagedRequest calls.
            channel.callMethod(
                    getDescriptor().getMethods().get(7),
                    controller,
                    request,
                    DocumentFileInfoResponse.getDefaultInstance(),
                    RpcUtil.generalizeCallback(
                            done,
                            DocumentFileInfoResponse.class,
                            DocumentFileInfoResponse.getDefaultInstance()));
        }

        @Override
        public void getMedia(RpcController controller, MediaRequest request, RpcCallback<MediaInfoResponse> done) {
            // Index 8 carries MediaRequest and builds a MediaInfoResponse for done.
            channel.callMethod(
                    getDescriptor().getMethods().get(8),
                    controller,
                    request,
                    MediaInfoResponse.getDefaultInstance(),
                    RpcUtil.generalizeCallback(
                            done,
                            MediaInfoResponse.class,
                            MediaInfoResponse.getDefaultInstance()));
        }


        public void registerEventOnMediaChanged(
                RpcController controller,
                Empty request,
                RpcCallback<MediaChangedEvent> done) {
            // Index 9. done is run with each MediaChangedEvent that the channel passes to the
            // widened callback; how many that is depends on the channel.
            channel.callMethod(
                    getDescriptor().getMethods().get(9),
                    controller,
                    request,
                    MediaChangedEvent.getDefaultInstance(),
                    RpcUtil.generalizeCallback(
                            done,
                            MediaChangedEvent.class,
                            MediaChangedEvent.getDefaultInstance()));
        }


    }

    /**
     * Returns the blocking client typed as BlockingInterface; BlockingStub is private, so callers
     * see only the interface.
     */
    public static BlockingInterface newBlockingStub(
            BlockingRpcChannel channel) {
        return new BlockingStub(channel);
    }

    /**
     * Synchronous counterpart of Interface: each method returns its response or throws
     * ServiceException. newReflectiveBlockingService consumes implementations of it on the server
     * side, and BlockingStub implements it on the client side.
     */
    public interface BlockingInterface {
        public LayoutResponse getAlbumLayout(
                RpcController controller,
                AlbumLayoutRequest request)
                throws ServiceException;

        public LayoutResponse getAssetLayout(
                RpcController controller,
                AssetLayoutRequest request)
                throws ServiceException;

        public AlbumsResponse getAlbums(
                RpcController controller,
                PagedRequest request)
                throws ServiceException;

        public PhotoFileInfoResponse getPhotos(
                RpcController controller,
                PagedRequest request)
                throws ServiceException;

        public VideoFileInfoResponse getVideos(
                RpcController controller,
                PagedRequest request)
                throws ServiceException;

        public AlbumContentResponse getAlbumContents(
                RpcController controller,
                AlbumPagedRequest request)
                throws ServiceException;

        public AudioFileInfoResponse getAudio(
                RpcController controller,
                PagedRequest request)
                throws ServiceException;

        public DocumentFileInfoResponse getDocuments(
                RpcController controller,
                PagedRequest request)
                throws ServiceException;

        public MediaInfoResponse getMedia(
                RpcController controller,
                MediaRequest request)
                throws ServiceException;

        public MediaChangedEvent registerEventOnMediaChanged(
                RpcController controller,
                Empty request)
                throws ServiceException;

    }

    /**
     * Client that turns each typed call into channel.callBlockingMethod with the descriptor at the
     * method's index and the response default instance as prototype, then casts the returned
     * Message to the declared type.
     */
    private static final class BlockingStub implements BlockingInterface {
        /**
         * Reached only through newBlockingStub; channel is not checked, so a null channel fails on
         * the first call.
         */
        private BlockingStub(BlockingRpcChannel channel) {
            this.channel = channel;
        }

        private final BlockingRpcChannel channel;

        public LayoutResponse getAlbumLayout(
                RpcController controller,
                AlbumLayoutRequest request)
                throws ServiceException {
            // The cast relies on the channel returning a message of the prototype's type; another
            // type throws ClassCastException here, and a ServiceException from the channel passes
            // through unchanged.
            return (LayoutResponse) channel.callBlockingMethod(
                    getDescriptor().getMethods().get(0),
                    controller,
                    request,
                    LayoutResponse.getDefaultInstance()
            );
        }

        public LayoutResponse getAssetLayout(
                RpcController controller,
                AssetLayoutRequest request)
                throws ServiceException {
            // Index 1 with the same prototype as index 0, so only the descriptor index tells the
            // two layout calls apart.
            return (LayoutResponse) channel.callBlockingMethod(
                    getDescriptor().getMethods().get(1),
                    controller,
                    request,
                    LayoutResponse.getDefaultInstance()
            );
        }

        public AlbumsResponse getAlbums(
                RpcController controller,
                PagedRequest request)
                throws ServiceException {
            // Index 2; the prototype and the cast must name the same type, or a correctly built
            // reply would still fail the cast.
            return (AlbumsResponse) channel.callBlockingMethod(
                    getDescriptor().getMethods().get(2),
                    controller,
                    request,
                    AlbumsResponse.getDefaultInstance()
            );
        }

        public PhotoFileInfoResponse getPhotos(
                RpcController controller,
                PagedRequest request)
                throws ServiceException {
            // Index 3, the getPhotos method.
            return (PhotoFileInfoResponse) channel.callBlockingMethod(
                    getDescriptor().getMethods().get(3),
                    controller,
                    request,
                    PhotoFileInfoResponse.getDefaultInstance()
            );
        }

        public VideoFileInfoResponse getVideos(
                RpcController controller,
                PagedRequest request)
                throws ServiceException {
            // Index 4, with VideoFileInfoResponse as both the prototype and the cast.
            return (VideoFileInfoResponse) channel.callBlockingMethod(
                    getDescriptor().getMethods().get(4),
                    controller,
                    request,
                    VideoFileInfoResponse.getDefaultInstance()
            );
        }

        public AlbumContentResponse getAlbumContents(
                RpcController controller,
                AlbumPagedRequest request)
                throws ServiceException {
            // Index 5, the only blocking call that takes AlbumPagedRequest.
            return (AlbumContentResponse) channel.callBlockingMethod(
                    getDescriptor().getMethods().get(5),
                    controller,
                    request,
                    AlbumContentResponse.getDefaultInstance()
            );
        }

        public AudioFileInfoResponse getAudio(
                RpcController controller,
                PagedRequest request)
                throws ServiceException {
            // Index 6, with AudioFileInfoResponse as both the prototype and the cast.
            return (AudioFileInfoResponse) channel.callBlockingMethod(
                    getDescriptor().getMethods().get(6),
                    controller,
                    request,
                    AudioFileInfoResponse.getDefaultInstance()
            );
        }

        public DocumentFileInfoResponse getDocuments(
                RpcController controller,
                PagedRequest request)
                throws ServiceException {
            // Index 7, the last PagedRequest call in descriptor order.
            return (DocumentFileInfoResponse) channel.callBlockingMethod(
                    getDescriptor().getMethods().get(7),
                    controller,
                    request,
                    DocumentFileInfoResponse.getDefaultInstance()
            );
        }

        @Override
        public MediaInfoResponse getMedia(RpcController controller, MediaRequest request) throws ServiceException {
            // Index 8; the reply is built and cast as MediaInfoResponse.
            return (MediaInfoResponse) channel.callBlockingMethod(
                    getDescriptor().getMethods().get(8),
                    controller,
                    request,
                    MediaInfoResponse.getDefaultInstance()
            );
        }


        public MediaChangedEvent registerEventOnMediaChanged(
                RpcController controller,
                Empty request)
                throws ServiceException {
            // Index 9. Unlike the asynchronous Stub, this returns exactly one MediaChangedEvent
            // per call, the message returned by the blocking channel.
            return (MediaChangedEvent) channel.callBlockingMethod(
                    getDescriptor().getMethods().get(9),
                    controller,
                    request,
                    MediaChangedEvent.getDefaultInstance()
            );
        }

    }
}
