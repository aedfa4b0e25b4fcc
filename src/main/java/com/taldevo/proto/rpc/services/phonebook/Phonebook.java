/*
 * Defines a contacts RPC service on the protobuf Service API, plus the client and server adapters
 * around it. It has seven methods, addressed by their index in the first service descriptor of
 * PhonebookProtos. Servers either subclass Phonebook or wrap an Interface or BlockingInterface
 * implementation. The untyped entry points (callMethod, callBlockingMethod and the prototype
 * lookups) check the descriptor, switch on the method index, cast the request and forward to the
 * typed method. Clients use Stub or the blocking stub, which turn each typed call into a channel
 * call carrying the descriptor at the same index. The index order 0 to 6 is shared by every switch
 * and every getMethods().get(n) call, so it must match the method order in the descriptor.
 */
package com.taldevo.proto.rpc.services.phonebook;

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
 * Asynchronous server-side base: a subclass implements the seven abstract methods, and the
 * inherited final callMethod routes descriptor-addressed calls to them.
 */
public abstract class Phonebook
    implements Service {

  /**
   * Protected so instances exist only through subclasses, such as Stub or the anonymous class
   * built by newReflectiveService.
   */
  protected Phonebook() {
  }

  /**
   * Index 0 in every dispatch switch below; its reply type is Empty, so the callback receives an
   * Empty message.
   */
  public abstract void launchAccountContactKind(
      RpcController controller,
      LaunchAccountContactKindRequest request,
      RpcCallback<Empty> done);

  public abstract void getAccountMimeTypeIcon(
      RpcController controller,
      AccountsMimeTypeIconRequest request,
      RpcCallback<AccountsMimeTypeIconResponse> done);

  public abstract void getContactAccounts(
      RpcController controller,
      ContactAccountsRequest request,
      RpcCallback<ContactAccountsResponse> done);

  public abstract void getContacts(
      RpcController controller,
      Empty request,
      RpcCallback<ContactsResponse> done);

  public abstract void getThumbnails(
      RpcController controller,
      ContactsThumbnailsRequest request,
      RpcCallback<ContactsThumbnailsResponse> done);

  public abstract void getPhoto(
      RpcController controller,
      ContactPhotoRequest request,
      RpcCallback<ContactPhotoResponse> done);

  /**
   * Index 6; takes an Empty request and replies through the callback with a ContactChangedEvent.
   */
  public abstract void registerEventOnContactChanged(
      RpcController controller,
      Empty request,
      RpcCallback<ContactChangedEvent> done);

  /**
   * The same seven asynchronous methods as an interface, so a class that cannot extend Phonebook
   * can still be served through newReflectiveService. Stub also implements it, so client and
   * server code can share this type.
   */
  public interface Interface {
    public abstract void launchAccountContactKind(
        RpcController controller,
        LaunchAccountContactKindRequest request,
        RpcCallback<Empty> done);

    public abstract void getAccountMimeTypeIcon(
        RpcController controller,
        AccountsMimeTypeIconRequest request,
        RpcCallback<AccountsMimeTypeIconResponse> done);
    
    public abstract void getContactAccounts(
        RpcController controller,
        ContactAccountsRequest request,
        RpcCallback<ContactAccountsResponse> done);
    
    /**
     * The Empty parameter is named fields here, but it is the same request type the abstract
     * getContacts takes.
     */
    public abstract void getContacts(
        RpcController controller,
        Empty fields,
        RpcCallback<ContactsResponse> done);
    
    public abstract void getThumbnails(
            RpcController controller,
            ContactsThumbnailsRequest request,
            RpcCallback<ContactsThumbnailsResponse> done);
    
    public abstract void getPhoto(
            RpcController controller,
            ContactPhotoRequest request,
            RpcCallback<ContactPhotoResponse> done);
    
    public abstract void registerEventOnContactChanged(
        RpcController controller,
        Empty request,
        RpcCallback<ContactChangedEvent> done);
  }

  /**
   * Synchronous counterpart: each method returns the reply directly or throws ServiceException.
   * newBlockingStub returns this type and newReflectiveBlockingService wraps it.
   */
  public interface BlockingInterface {
    public Empty launchAccountContactKind(
        RpcController controller,
        LaunchAccountContactKindRequest request) throws ServiceException;

    AccountsMimeTypeIconResponse getAccountMimeTypeIcon(
        RpcController controller,
        AccountsMimeTypeIconRequest request) throws ServiceException;
    
    ContactAccountsResponse getContactAccounts(
        RpcController controller,
        ContactAccountsRequest request) throws ServiceException;
    
    ContactsResponse getContacts(
        RpcController controller,
        Empty fields) throws ServiceException;
    
    ContactsThumbnailsResponse getThumbnails(
            RpcController controller,
            ContactsThumbnailsRequest request) throws ServiceException;
    

    ContactPhotoResponse getPhoto(
            RpcController controller,
            ContactPhotoRequest request) throws ServiceException;
    
    /**
     * Returns one ContactChangedEvent per call rather than a stream of them.
     */
    public abstract ContactChangedEvent registerEventOnContactChanged(
            RpcController controller,
            Empty request) throws ServiceException;
  }
  
  public static final
  com.google.protobuf.Descriptors.ServiceDescriptor
  getDescriptor() {
    // Takes the service at position 0 of the descriptor file, so this class assumes Phonebook is
    // declared first there; every method descriptor checked below is compared against this object.
    return PhonebookProtos.getDescriptor().getServices().get(0);
  }
  /**
   * Instance form required by Service; it is final and returns the same descriptor for every
   * subclass.
   */
  public final com.google.protobuf.Descriptors.ServiceDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  
  public final void callMethod(
      com.google.protobuf.Descriptors.MethodDescriptor method,
      RpcController controller,
      Message request,
      RpcCallback<
        Message> done) {
    // Reference comparison: a method descriptor from any other ServiceDescriptor object, even one
    // describing an identical service, is rejected before its index is used.
    if (method.getService() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "Service.callMethod() given method descriptor for wrong " +
        "service type.");
    }
    // The method index follows declaration order in the descriptor; for example, the descriptor
    // from getMethods().get(2) lands in case 2 and reaches getContactAccounts.
    switch(method.getIndex()) {
      case 0:
        // The cast throws ClassCastException if the request is another message type.
        // specializeCallback narrows the untyped done to RpcCallback<Empty> so the typed method
        // can be called.
        this.launchAccountContactKind(controller, (LaunchAccountContactKindRequest)request,
          RpcUtil.<Empty>specializeCallback(
            done));
        return;
      case 1:
        getAccountMimeTypeIcon(controller, (AccountsMimeTypeIconRequest)request,
          RpcUtil.<AccountsMimeTypeIconResponse>specializeCallback(
            done));
        return;
      case 2:
        getContactAccounts(controller, (ContactAccountsRequest)request,
          RpcUtil.<ContactAccountsResponse>specializeCallback(
            done));
        return;
      case 3:
        // Cases 3 and 6 both cast to Empty, so these two calls are told apart only by the method
        // index, never by the request type.
        getContacts(controller, (Empty)request,
          RpcUtil.<ContactsResponse>specializeCallback(
            done));
        return;
      case 4:
        getThumbnails(controller, (ContactsThumbnailsRequest)request,
          RpcUtil.<ContactsThumbnailsResponse>specializeCallback(
            done));
        return;
      case 5:
        getPhoto(controller, (ContactPhotoRequest)request,
          RpcUtil.<ContactPhotoResponse>specializeCallback(
            done));
        return;
      case 6:
    	  this.registerEventOnContactChanged(controller, (Empty)request,
    			  RpcUtil.<ContactChangedEvent>specializeCallback(
    					  done));
    	  return;
      // Reached only if a descriptor of this service lists more methods than the seven handled
      // here.
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }
  
  /**
   * Lets the caller of callMethod build the right request type first, for example by parsing bytes
   * from the returned default instance. Its cases must mirror the casts in callMethod.
   */
  public final Message getRequestPrototype(
      com.google.protobuf.Descriptors.MethodDescriptor method) {
    if (method.getService() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "Service.getRequestPrototype() given method descriptor for wrong " +
        "service type.");
    }
    switch(method.getIndex()) {
      case 0:
        return LaunchAccountContactKindRequest.getDefaultInstance();
      case 1:
        return AccountsMimeTypeIconRequest.getDefaultInstance();
      case 2:
        return ContactAccountsRequest.getDefaultInstance();
      case 3:
        return Empty.getDefaultInstance();
      case 4:
        return ContactsThumbnailsRequest.getDefaultInstance();
      case 5:
        return ContactPhotoRequest.getDefaultInstance();
      case 6:
    	  return Empty.getDefaultInstance();
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }
  
  /**
   * Returns the default instance of each method's reply type, in the same index order as the
   * callbacks specialised in callMethod. Case 0 returns Empty because launchAccountContactKind
   * replies with Empty.
   */
  public final Message getResponsePrototype(
      com.google.protobuf.Descriptors.MethodDescriptor method) {
    if (method.getService() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "Service.getResponsePrototype() given method " +
        "descriptor for wrong service type.");
    }
    switch(method.getIndex()) {
      case 0:
        return Empty.getDefaultInstance();
      case 1:
        return AccountsMimeTypeIconResponse.getDefaultInstance();
      case 2:
        return ContactAccountsResponse.getDefaultInstance();
      case 3:
        return ContactsResponse.getDefaultInstance();
      case 4:
        return ContactsThumbnailsResponse.getDefaultInstance();
      case 5:
        return ContactPhotoResponse.getDefaultInstance();
      case 6:
    	  return ContactChangedEvent.getDefaultInstance();
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }
  
  /**
   * Asynchronous client factory; the channel is stored exactly as given and every call on the stub
   * goes through it.
   */
  public static Stub newStub(
      RpcChannel channel) {
    return new Stub(channel);
  }
  
  /**
   * Client proxy. It extends Phonebook, so it also works as a Service: callMethod on a Stub
   * dispatches to these overrides, which send the call out over the channel. It implements
   * Interface for typed callers.
   */
  public static final class Stub extends Phonebook implements Interface {
    
    /**
     * Set once in the constructor and used by every method; the Phonebook-level dispatch never
     * touches it.
     */
    private final RpcChannel channel;
    
    private Stub(RpcChannel _channel) {
      this.channel = _channel;
    }
    
    public RpcChannel getChannel() {
      return channel;
    }
    
    public void launchAccountContactKind(
        RpcController controller,
        LaunchAccountContactKindRequest request,
        RpcCallback<Empty> done) {
      // Passes the descriptor at index 0 and the Empty default instance as the reply prototype.
      // generalizeCallback adapts the typed done to the RpcCallback<Message> the channel invokes,
      // using the class and default instance to hand done an Empty.
      channel.callMethod(
          getDescriptor().getMethods().get(0),
          controller,
          request,
          Empty.getDefaultInstance(),
          RpcUtil.generalizeCallback(
            done,
            Empty.class,
            Empty.getDefaultInstance()));
    }
    
    /**
     * Same pattern at index 1; the reply prototype and the class given to generalizeCallback must
     * name the same response type.
     */
    @Override
    public void getAccountMimeTypeIcon(
    		RpcController controller, AccountsMimeTypeIconRequest request,
    		RpcCallback<AccountsMimeTypeIconResponse> done) {
    	channel.callMethod(
    			getDescriptor().getMethods().get(1),
    			controller,
    			request,
    			AccountsMimeTypeIconResponse.getDefaultInstance(),
    			RpcUtil.generalizeCallback(
    					done,
    					AccountsMimeTypeIconResponse.class,
    					AccountsMimeTypeIconResponse.getDefaultInstance()));
    }
    
    public void getContactAccounts(
    		RpcController controller, ContactAccountsRequest request,
    		RpcCallback<ContactAccountsResponse> done) {
    	channel.callMethod(
    			getDescriptor().getMethods().get(2),
    			controller,
    			request,
    			ContactAccountsResponse.getDefaultInstance(),
    			RpcUtil.generalizeCallback(
    					done,
    					ContactAccountsResponse.class,
    					ContactAccountsResponse.getDefaultInstance()));
    }
    
    /**
     * Index 3: the request is Empty and the reply prototype is ContactsResponse, matching case 3
     * of getResponsePrototype.
     */
    public void getContacts(
    		RpcController controller, Empty request,
    		RpcCallback<ContactsResponse> done) {
    	channel.callMethod(
    			getDescriptor().getMethods().get(3),
    			controller,
    			request,
    			ContactsResponse.getDefaultInstance(),
    			RpcUtil.generalizeCallback(
    					done,
    					ContactsResponse.class,
    					ContactsResponse.getDefaultInstance()));
    }
    
    public void getThumbnails(
    		RpcController controller, ContactsThumbnailsRequest request,
    		RpcCallback<ContactsThumbnailsResponse> done) {
    	channel.callMethod(
    			getDescriptor().getMethods().get(4),
    			controller,
    			request,
    			ContactsThumbnailsResponse.getDefaultInstance(),
    			RpcUtil.generalizeCallback(
    					done,
    					ContactsThumbnailsResponse.class,
    					ContactsThumbnailsResponse.getDefaultInstance()));
    }
    
    public void getPhoto(
    		RpcController controller, ContactPhotoRequest request,
    		RpcCallback<ContactPhotoResponse> done) {
    	channel.callMethod(
    			getDescriptor().getMethods().get(5),
    			controller,
    			request,
    			ContactPhotoResponse.getDefaultInstance(),
    			RpcUtil.generalizeCallback(
    					done,
    					ContactPhotoResponse.class,
    					ContactPhotoResponse.getDefaultInstance()));
    }
    
    @Override
    public void registerEventOnContactChanged(
    		RpcController controller, Empty request,
    		RpcCallback<ContactChangedEvent> done) {
    	// Index 6 must line up with case 6 in the dispatch switches, or the receiving side would
    	// route the registration to a different handler.
    	channel.callMethod(
    			getDescriptor().getMethods().get(6),
    			controller,
    			request,
    			ContactChangedEvent.getDefaultInstance(),
    			RpcUtil.generalizeCallback(
    					done,
    					ContactChangedEvent.class,
    					ContactChangedEvent.getDefaultInstance()));
    }
  }
  
  /**
   * Returns the private BlockingStub typed as BlockingInterface, so callers see only the interface
   * methods.
   */
  public static BlockingInterface newBlockingStub(
      BlockingRpcChannel channel) {
    return new BlockingStub(channel);
  }
  
  /**
   * Each method sends its request through callBlockingMethod and casts the returned Message to the
   * reply type. The cast relies on the channel producing the type of the prototype it was given.
   */
  private static final class BlockingStub implements BlockingInterface {
    private BlockingStub(BlockingRpcChannel _channel) {
      this.channel = _channel;
    }
    
    private final BlockingRpcChannel channel;
    
    /**
     * A ServiceException thrown by the channel propagates unchanged to the caller.
     */
    @Override public Empty launchAccountContactKind(
        RpcController controller,
        LaunchAccountContactKindRequest request) throws ServiceException {
    	// The Empty default instance tells the channel which type to produce; a reply of another
    	// Message class would make this cast throw ClassCastException.
    	return (Empty) channel.callBlockingMethod(
    			getDescriptor().getMethods().get(0), controller, request,
    			Empty.getDefaultInstance());
    }

    @Override
    public AccountsMimeTypeIconResponse getAccountMimeTypeIcon(
    		RpcController controller, AccountsMimeTypeIconRequest request)
    		throws ServiceException {
    	return (AccountsMimeTypeIconResponse) channel.callBlockingMethod(
    			getDescriptor().getMethods().get(1), controller, request,
    			AccountsMimeTypeIconResponse.getDefaultInstance());
    }
    
    @Override
    public ContactAccountsResponse getContactAccounts(
    		RpcController controller, ContactAccountsRequest request)
    		throws ServiceException {
    	return (ContactAccountsResponse) channel.callBlockingMethod(
    			getDescriptor().getMethods().get(2), controller, request,
    			ContactAccountsResponse.getDefaultInstance());
    }
    
    @Override
    public ContactsResponse getContacts(
    		RpcController controller, Empty request)
    		throws ServiceException {
    	return (ContactsResponse) channel.callBlockingMethod(
    			getDescriptor().getMethods().get(3), controller, request,
    			ContactsResponse.getDefaultInstance());
    }
    
    public ContactsThumbnailsResponse getThumbnails(
    		RpcController controller, ContactsThumbnailsRequest request)
    		throws ServiceException {
    	return (ContactsThumbnailsResponse) channel.callBlockingMethod(
    			getDescriptor().getMethods().get(4), controller, request,
    			ContactsThumbnailsResponse.getDefaultInstance());
    }
    
    public ContactPhotoResponse getPhoto(
    		RpcController controller, ContactPhotoRequest request)
    		throws ServiceException {
    	return (ContactPhotoResponse) channel.callBlockingMethod(
    			getDescriptor().getMethods().get(5), controller, request,
    			ContactPhotoResponse.getDefaultInstance());
    }

    @Override
    public ContactChangedEvent registerEventOnContactChanged(
    		RpcController controller, Empty request)
    		throws ServiceException {
    	// Returns the single ContactChangedEvent the channel hands back for this registration
    	// call.
    	return (ContactChangedEvent) channel.callBlockingMethod(
    			getDescriptor().getMethods().get(6), controller, request,
    			ContactChangedEvent.getDefaultInstance());
    }
  }
  
  /**
   * Server side for synchronous implementations: wraps impl as a BlockingService. Its
   * callBlockingMethod applies the same descriptor check and index switch as callMethod, but
   * returns the reply instead of invoking a callback.
   */
  public static BlockingService newReflectiveBlockingService(final BlockingInterface impl) {
    return new BlockingService() {
      public final Descriptors.ServiceDescriptor getDescriptorForType() {
        // Resolves to Phonebook's static getDescriptor, since this anonymous class is not a
        // Phonebook.
        return getDescriptor();
      }

      public final Message callBlockingMethod(Descriptors.MethodDescriptor method, RpcController controller,
          Message request) throws ServiceException {
        // Same identity check as in callMethod, applied before the index is trusted.
        if (method.getService() != getDescriptor()) {
          throw new IllegalArgumentException("Service.callBlockingMethod() given method descriptor for "
              + "wrong service type.");
        }
        // Each case casts the request and returns impl's reply as a Message; a ServiceException
        // from impl propagates to the caller of callBlockingMethod.
        switch (method.getIndex()) {
          case 0:
            return impl.launchAccountContactKind(controller, (LaunchAccountContactKindRequest) request);
          case 1:
            return impl.getAccountMimeTypeIcon(controller, (AccountsMimeTypeIconRequest) request);
          case 2:
            return impl.getContactAccounts(controller, (ContactAccountsRequest) request);
          case 3:
            return impl.getContacts(controller, (Empty) request);
          case 4:
            return impl.getThumbnails(controller, (ContactsThumbnailsRequest) request);
          case 5:
        	return impl.getPhoto(controller, (ContactPhotoRequest) request);
          case 6:
        	return impl.registerEventOnContactChanged(controller, (Empty) request);
          default:
            throw new AssertionError("Can't get here.");
        }
      }

      // Repeats Phonebook.getRequestPrototype because this class does not extend Phonebook; the
      // two tables must be changed together.
      public final Message getRequestPrototype(Descriptors.MethodDescriptor method) {
        if (method.getService() != getDescriptor()) {
          throw new IllegalArgumentException("Service.getRequestPrototype() given method "
              + "descriptor for wrong service type.");
        }
        switch (method.getIndex()) {
          case 0:
            return LaunchAccountContactKindRequest.getDefaultInstance();
          case 1:
            return AccountsMimeTypeIconRequest.getDefaultInstance();
          case 2:
            return ContactAccountsRequest.getDefaultInstance();
          case 3:
            return Empty.getDefaultInstance();
          case 4:
            return ContactsThumbnailsRequest.getDefaultInstance();
          case 5:
        	return ContactPhotoRequest.getDefaultInstance();
          case 6:
        	return Empty.getDefaultInstance();
          default:
            throw new AssertionError("Can't get here.");
        }
      }

      // Same response table as Phonebook.getResponsePrototype, kept separate for the same reason.
      public final Message getResponsePrototype(Descriptors.MethodDescriptor method) {
        if (method.getService() != getDescriptor()) {
          throw new IllegalArgumentException("Service.getResponsePrototype() given method "
              + "descriptor for wrong service type.");
        }
        switch (method.getIndex()) {
          case 0:
            return Empty.getDefaultInstance();
          case 1:
            return AccountsMimeTypeIconResponse.getDefaultInstance();
          case 2:
            return ContactAccountsResponse.getDefaultInstance();
          case 3:
            return ContactsResponse.getDefaultInstance();
          case 4:
            return ContactsThumbnailsResponse.getDefaultInstance();
          case 5:
        	return ContactPhotoResponse.getDefaultInstance();
          case 6:
        	return ContactChangedEvent.getDefaultInstance();
          default:
            throw new AssertionError("Can't get here.");
        }
      }

    };
  }
  
  /**
   * Wraps an {@link Interface} implementation as a {@link Service} that forwards every call to it.
   */
  public static Service newReflectiveService(final Interface impl) {
    // This anonymous Phonebook subclass inherits the final callMethod and prototype lookups. A
    // descriptor-addressed call therefore runs callMethod's switch, reaches one of these overrides
    // and is handed unchanged to impl.
    return new Phonebook() {
      @Override
      public void launchAccountContactKind(RpcController controller,
          LaunchAccountContactKindRequest request, RpcCallback<Empty> done) {
        // Controller, request and callback pass through as-is; impl decides when and whether done
        // is invoked.
        impl.launchAccountContactKind(controller, request, done);
      }

      @Override
  	  public void getAccountMimeTypeIcon(RpcController controller,
  			AccountsMimeTypeIconRequest request,
  			RpcCallback<AccountsMimeTypeIconResponse> done) {
  		impl.getAccountMimeTypeIcon(controller, request, done);
  	  }
      
      @Override
      public void getContactAccounts(RpcController controller,
    		  ContactAccountsRequest request,
    		  RpcCallback<ContactAccountsResponse> done) {
    	impl.getContactAccounts(controller, request, done);
      }
      
      @Override
      public void getContacts(RpcController controller,
        Empty request,
        RpcCallback<ContactsResponse> done) {
        impl.getContacts(controller, request, done);
      }
      
      @Override
      public void getThumbnails(RpcController controller, ContactsThumbnailsRequest request,
    		  RpcCallback<ContactsThumbnailsResponse> done) {
	  	impl.getThumbnails(controller, request, done);
      }
      
      @Override
      public void getPhoto(RpcController controller, ContactPhotoRequest request,
    		  RpcCallback<ContactPhotoResponse> done) {
	  	impl.getPhoto(controller, request, done);
      }
      
      @Override
      public void registerEventOnContactChanged(RpcController controller,
          Empty request,
          RpcCallback<ContactChangedEvent> done) {
          impl.registerEventOnContactChanged(controller, request, done);
        }
    };
  }

}
