/*
 * Runs an in-process loopback test of the protobuf RPC layer on the Android main thread. Two test
 * services are registered on a TestRpcServer. A client RpcChannel turns each stub call into a
 * REQUEST Rpc.Message and passes its bytes straight to a TestRpcConnection. Server replies come
 * back through the connection's onServerDataSent hook, are matched by sequence number against a
 * list of pending requests, and are decoded with the prototype the caller supplied. Every four
 * seconds a new round opens a fresh connection, and the old one is closed when the round counter
 * is not a multiple of three.
 */
package com.taldevo.proto.rpc.test;

import RPC.Rpc;

import android.content.Context;
import android.os.Handler;

import androidx.core.util.Pair;

import app.log.Logger2;

import com.google.protobuf.Descriptors;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RpcCallback;
import com.google.protobuf.RpcChannel;
import com.google.protobuf.RpcController;
import com.taldevo.proto.rpc.services.test.Contact;
import com.taldevo.proto.rpc.services.test.ContactByHandleRequest;
import com.taldevo.proto.rpc.services.test.ContactByNumberRequest;
import com.taldevo.proto.rpc.services.test.ContactChangedEvent;
import com.taldevo.proto.rpc.services.test.ContactEntry;
import com.taldevo.proto.rpc.services.test.ContactResponse;
import com.taldevo.proto.rpc.services.test.Empty;
import com.taldevo.proto.rpc.services.test.HeadersResponse;
import com.taldevo.proto.rpc.services.test.NoResponse;
import com.taldevo.proto.rpc.services.test.OwnNumberResponse;
import com.taldevo.proto.rpc.services.test.Request;
import com.taldevo.proto.rpc.services.test.Response;
import com.taldevo.proto.rpc.services.test.Sample;
import com.taldevo.proto.rpc.services.test.SampleTwo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class Test {
	private final static String TAG = "rpcTest";
	private Context mContext;
	/**
	 * Bound to the main looper; client calls, server replies and periodic events are all posted
	 * here, so the pending-request lists and counters are used from that one thread.
	 */
	private Handler mHandler;

	public Test(Context context) {
		mContext = context;
		mHandler = new Handler(context.getMainLooper());
	}

	/**
	 * Only getContactByHandle, ping and registerEventOnContactChanged answer through done;
	 * getHeaders marks the controller failed, and the other two methods return without answering.
	 */
	class TestPhonebookService extends SampleTwo {

		@Override
		public void getContactByHandle(RpcController controller, ContactByHandleRequest request,
				RpcCallback<ContactResponse> done) {

			// The same fixed contact is returned whatever handle the request carries.
			Contact contact = Contact.newBuilder().setHandle("this is handle").setName("this is name").setOrg("set org")
					.setMainNumber("this is number").setImageType("type").build();
			ContactResponse response = ContactResponse.newBuilder().setContact(contact).build();

			Logger2.logDebug(TAG, "server got request getContactByHandle with: " + request.toString()
					+ ", and responding with: " + response);
			done.run(response);
		}

		@Override
		public void getContactByNumber(RpcController controller, ContactByNumberRequest request,
				RpcCallback<ContactResponse> done) {
		}

		@Override
		public void getOwnNumber(RpcController controller, Empty request, RpcCallback<OwnNumberResponse> done) {
		}

		@Override
		public void ping(RpcController controller, Empty request, RpcCallback<NoResponse> done) {
			done.run(NoResponse.getDefaultInstance());
		}

		@Override
		public void getHeaders(RpcController controller, Empty request, RpcCallback<HeadersResponse> done) {
			// done is never called here; the client's getHeaders callback accepts only a null
			// response.
			controller.setFailed("just because");
		}

		@Override
		public void registerEventOnContactChanged(RpcController controller, final Empty request,
				final RpcCallback<ContactChangedEvent> done) {
			Logger2.logDebug(TAG, "registerEventOnContactChanged called");
			// Shared by every tick of the refresher below, so each event carries the next index.
			final AtomicInteger count = new AtomicInteger(0);
			Runnable refresher = new Runnable() {

				@Override
				public void run() {
					int c = count.get();
					done.run(ContactChangedEvent
							.newBuilder()
							.setChange(ContactChangedEvent.ContactChange.CONTACTCHANGE_REMOVED)
							.setEntry(
									ContactEntry.newBuilder().setName("contact:" + c).setHandle("handle:" + c).build())
							.build());
					count.set(c + 1);
					// Reschedules itself with no stop condition, so one registration sends an
					// endless stream on the same done: contact:0/handle:0 at once,
					// contact:1/handle:1 a second later, and so on.
					mHandler.postDelayed(this, 1000);
				}
			};

			mHandler.post(refresher);
		}
	}

	/**
	 * Answers every call with the default Response.
	 */
	class TestSampleProject extends Sample {

		@Override
		public void sendingSomeMessage(RpcController controller, Request request, RpcCallback<Response> done) {
			done.run(Response.getDefaultInstance());

		}

	}

	/**
	 * Encodes one client call as an Rpc.Request holding the method's full name, the current
	 * sequence number and the serialized request. It hands the bytes to the server connection,
	 * then records the callback, the request and the prototype so that the reply can be matched
	 * and decoded.
	 */
	private void handleClientOutgoingData(AtomicInteger seq,
			List<Pair<RpcCallback<Message>, Pair<Rpc.Request, Message>>> requests,
			TestRpcServer.TestRpcConnection server, Descriptors.MethodDescriptor method, Message request,
			Message protoType, RpcCallback<Message> done) {
		Rpc.Request req = Rpc.Request.newBuilder().setMethod(method.getFullName()).setSeq(seq.get())
				.setPayload(request.toByteString()).build();
		Rpc.Message msg = Rpc.Message.newBuilder().setRequest(req).setType(Rpc.Message.Type.REQUEST).build();
		// Incremented only after the request is built, so a connection's first call uses seq 0,
		// the next uses 1, and so on.
		seq.set(seq.get() + 1);
		// The server gets the bytes at once, but replies reach handleServerOutgoingData only
		// through a posted runnable, so the entry added below already exists when the reply is
		// handled.
		server.handleIncomingData(msg.toByteArray());
		requests.add(new Pair<RpcCallback<Message>, Pair<Rpc.Request, Message>>(done, new Pair<Rpc.Request, Message>(req,
				protoType)));
	}

	/**
	 * Parses a server message, finds the one pending entry with the same seq and runs its callback
	 * with the decoded payload, or with null when the response is not ok. Throws if the message is
	 * not a RESPONSE, if no entry matches, or if more than one entry matches.
	 */
	private void handleServerOutgoingData(List<Pair<RpcCallback<Message>, Pair<Rpc.Request, Message>>> requests, byte[] data) {
		try {
			Rpc.Message msg = Rpc.Message.parseFrom(data);
			if (msg.getType() != Rpc.Message.Type.RESPONSE)
				throw new InvalidProtocolBufferException("server sent a message which is not a response.");
			Iterator<Pair<RpcCallback<Message>, Pair<Rpc.Request, Message>>> iter = requests.iterator();
			boolean foundRequest = false;
			while (iter.hasNext()) {
				Pair<RpcCallback<Message>, Pair<Rpc.Request, Message>> cur = iter.next();
				if (cur.second.first.getSeq() != msg.getResponse().getSeq())
					continue;
				if (foundRequest)
					throw new InvalidProtocolBufferException(
							"the request was already handled, req: " + cur.second.first.getSeq());

				foundRequest = true;
				// Only failed entries are removed; a successful entry stays in the list, which
				// lets an event registration receive many responses under one seq.
				if (!msg.getResponse().getOk()) {
					// failed
					cur.first.run(null);
					iter.remove();
					Logger2.logWarn(TAG,
							"server outgoing request seq: " + msg.getResponse().getSeq() + " failed due to: "
									+ msg.getResponse().getError());
					continue;
				}
				// The prototype passed to callMethod supplies the parser, so the payload decodes
				// to the type the stub expects.
				Message response = cur.second.second.getParserForType().parseFrom(msg.getResponse().getPayload());
				cur.first.run(response);
			}

			if (!foundRequest) {
				throw new InvalidProtocolBufferException("server sent a response to invalid request: seq" + msg.getResponse().getSeq());
			}
		} catch (InvalidProtocolBufferException e) {
			Logger2.logError(TAG, "client failed parsing client data: " + e.getMessage());
			// Rethrown unchecked, which aborts the posted runnable that delivered the data.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Runs one round: opens a connection, sends a fixed set of calls through generated stubs and
	 * schedules the next round. seq counts rounds and only appears in logs, while clientSeq
	 * numbers this connection's requests from 0.
	 */
	private void integrationTest(final TestRpcServer rpcServer, final AtomicInteger seq) {
		final AtomicInteger clientSeq = new AtomicInteger(0);
		final List<Pair<RpcCallback<Message>, Pair<Rpc.Request, Message>>> requests = new ArrayList<Pair<RpcCallback<Message>, Pair<Rpc.Request, Message>>>();

		final TestRpcServer.TestRpcConnection server = rpcServer.notifyConnection();
		// Replaces the connection's default hook, which would throw, and defers each reply to a
		// later handler turn.
		server.onServerDataSent = new TestRpcServer.ByteArrayRunnable() {

			@Override
			public void run(final byte[] data) {
				mHandler.post(new Runnable() {

					@Override
					public void run() {
						handleServerOutgoingData(requests, data);
					}
				});

			}
		};

		// Each stub call is posted rather than sent inline, so calls reach the server in the order
		// they were made.
		RpcChannel client = new RpcChannel() {

			@Override
			public void callMethod(final Descriptors.MethodDescriptor method, final RpcController controller,
					final Message request, final Message protoType, final RpcCallback<Message> done) {
				mHandler.post(new Runnable() {

					@Override
					public void run() {
						handleClientOutgoingData(clientSeq, requests, server, method, request, protoType, done);
					}
				});

			}
		};

		SampleTwo.Stub ss = SampleTwo.newStub(client);

		ContactByHandleRequest con = ContactByHandleRequest.newBuilder().setHandle("this is the handle")
				.setPriority(true).setCancelable(true).build();
		Logger2.logDebug(TAG, "client: " + seq.get() + " request getContactByHandle : " + con.toString());
		ss.getContactByHandle(null, con, new RpcCallback<ContactResponse>() {

			@Override
			public void run(ContactResponse response) {
				Logger2.logDebug(TAG, "client: " + seq.get() + " got getContactByHandle response: " + response);
			}
		});

		ss.registerEventOnContactChanged(null,// controller
				Empty.getDefaultInstance(), // request
				new RpcCallback<ContactChangedEvent>() {

					@Override
					public void run(ContactChangedEvent event) {
						Logger2.logDebug(TAG, "client: " + seq.get() + " got OnContactChanged event: " + event);
					}
				});

		// A second registration on the same connection gets its own seq and its own pending entry.
		ss.registerEventOnContactChanged(null,// controller
				Empty.getDefaultInstance(), // request
				new RpcCallback<ContactChangedEvent>() {

					@Override
					public void run(ContactChangedEvent event) {
						Logger2.logDebug(TAG, "client: " + seq.get() + " got OnContactChanged event THAT SHOULD FAIL: "
								+ event);
					}
				});

		// This callback throws whenever it runs, ending the runnable that delivered it.
		ss.ping(null, Empty.getDefaultInstance(), new RpcCallback<NoResponse>() {

			@Override
			public void run(NoResponse parameter) {
				Logger2.logDebug(TAG, "client: " + seq.get() + " got a callback for an empty callback");
				throw new RuntimeException();
			}
		});

		// Throws on any non-null response; the failed path in handleServerOutgoingData delivers
		// null.
		ss.getHeaders(null, Empty.getDefaultInstance(), new RpcCallback<HeadersResponse>() {

			@Override
			public void run(HeadersResponse parameter) {
				if (parameter != null) {
					Logger2.logDebug(TAG, "client: " + seq.get()
							+ " got a callback which its repose should be null!!");
					throw new RuntimeException();
				}

				Logger2.logDebug(TAG, "client: " + seq.get() + "getHeaders successful call");
			}
		});

		Sample.Stub s = Sample.newStub(client);
		s.sendingSomeMessage(null, Request.getDefaultInstance(), new RpcCallback<Response>() {

			@Override
			public void run(Response parameter) {
				Logger2.logDebug(TAG, "client: " + seq.get() + " got response for sample service.");
			}

		});

		// Round counter 0 leaves the connection open and moves to 1; rounds 1 and 2 close their
		// connection; round 3 leaves it open again, and so on. Rounds continue forever.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				int s = seq.get();
				if ((s % 3) != 0) {
					server.closeConnection();
				}
				seq.set(++s);
				integrationTest(rpcServer, seq);
			}
		}, 4000);

	}

	/**
	 * All setup runs on the main handler: both services are registered, the server starts, and the
	 * first round begins with counter 0.
	 */
	public void runTests() {
		mHandler.post(new Runnable() {

			@Override
			public void run() {

				TestRpcServer server = new TestRpcServer();
				server.registerService(new TestPhonebookService());
				server.registerService(new TestSampleProject());
				server.start();
				integrationTest(server, new AtomicInteger(0));

			}
		});

	}

}
