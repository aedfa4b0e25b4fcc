/*
 * Provides an AbsRpcServer with no real transport: listen and stopListening do nothing,
 * connections are created on demand by notifyConnection, and each connection passes outgoing bytes
 * to a replaceable callback instead of a socket.
 */
package com.taldevo.proto.rpc.test;

import com.taldevo.proto.rpc.AbsConnection;
import com.taldevo.proto.rpc.AbsRpcServer;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

public class TestRpcServer extends AbsRpcServer {

	class TestRpcConnection extends AbsConnection {
		boolean mIsClose = false;
		/**
		 * Throws until the caller installs its own hook, so a reply can never be dropped silently.
		 */
		ByteArrayRunnable onServerDataSent = new ByteArrayRunnable() {

			@Override
			public void run(byte[] param) {
				throw new RuntimeException("need to register on server data");

			}
		};

		@Override
		protected boolean canSend() {
			return false;
		}

		@Override
		protected void closeConnection() {
			mIsClose = true;
		}

		@Override
		protected void sendData(byte[] data) throws IOException {
			// Once closeConnection has run, every later send fails with an IOException.
			if (mIsClose)
				throw new IOException("socket is closed");
			
			onServerDataSent.run(data);
		}

		@Override
		protected void handleIncomingData(byte[] dataOrNull) {
			super.handleIncomingData(dataOrNull);

		}

	}

	interface ByteArrayRunnable {
		public void run(byte[] param);
	}

	@Override
	protected void listen() {
		// dont do anything

	}

	@Override
	protected void stopListening() {
		// dont do anything
	}

	/**
	 * Creates a connection and hands it to onConnectionArrived, blocking until that call's
	 * completion runnable counts down the latch.
	 */
	TestRpcConnection notifyConnection() {
		TestRpcConnection res = new TestRpcConnection();
		final CountDownLatch latch = new CountDownLatch(1);
		onConnectionArrived(res, new Runnable() {
			
			@Override
			public void run() {
				latch.countDown();
			}
		});
		try {
			// If the wait is interrupted, the interrupt is ignored and the connection is returned
			// anyway.
			latch.await();
		} catch (InterruptedException e) {
		}

		return res;
	}

}
