package com.taldevo.webphone.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.IJobCallback;
import android.app.job.IJobService;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.IInterface;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.Telephony;
import android.provider.Telephony.Sms;

import androidx.core.app.JobIntentService;

import com.android.internal.telephony.gsm.SmsMessage;
import com.taldevo.webphone.services.FakeContactsProvider;
import com.taldevo.webphone.services.FakeTelephonyProvider;
import com.taldevo.webphone.services.pairing.PairingConfigImpl;
import com.taldevo.webphone.services.sms.SmsJobService;
import com.taldevo.webphone.services.sms.SmsPublishService;
import com.taldevo.webphone.services.sms.SmsReceiver;
import com.taldevo.webphone.services.sms.logic.SmsMmsRetryQueue;
import com.taldevo.webphone.services.sms.logic.SmsPreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.security.Security;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import keystore.AndroidKeyStoreStandIn;
import standin.BackendStandIn;

/**
 * An SMS or MMS that arrives while no session runs goes to the PC through the backend: the
 * manifest's SmsReceiver queues it for SmsPublishService, which pushes it ("push_sms") once the
 * SMS app stored it; one it can't find yet is retried by SmsJobService.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SmsBackgroundPublishTest.WorkKeepingJobScheduler.class)
public class SmsBackgroundPublishTest {
    private static final String ALICE = "+12025550101";
    private static final String BOB = "+12025550142";
    /** SmsMmsRetryQueue's job. */
    private static final int RETRY_JOB_ID = 4;

    private Context context;
    private FakeTelephonyProvider telephony;

    @Before
    public void setUp() throws Exception {
        // The push is encrypted with the phone's key from the system key store.
        Security.addProvider(new AndroidKeyStoreStandIn());
        context = StandInSession.appPointedAtStandIn();
        // the connect screen keeps the pairing's session id (ConnectViewModel)
        new PairingConfigImpl().setHubToken(StandInSession.pair(context));
        Robolectric.setupContentProvider(FakeContactsProvider.class, ContactsContract.AUTHORITY)
                .insert(ContactsContract.Data.CONTENT_URI, FakeContactsProvider.Companion.row(1, "Alice", Phone.CONTENT_ITEM_TYPE, ALICE, null, null));
        telephony = FakeTelephonyProvider.Companion.register();
        WorkKeepingJobScheduler.enqueued.clear();
    }

    @After
    public void tearDown() {
        new SmsPreferenceStore().setMuted(false);
        new PairingConfigImpl().setHubToken(null);
    }

    @Test
    public void incomingSmsIsPushedToThePcThroughTheBackend() throws Exception {
        BackendStandIn server = StandInSession.standIn();
        telephony.insert(Sms.CONTENT_URI, FakeTelephonyProvider.Companion.sms(ALICE, "Lunch at one?", 1_000, Sms.MESSAGE_TYPE_INBOX, 0));
        int pushes = server.hits("/v1/push/pub");

        receiveSms(ALICE, "Lunch at one?");
        Work work = WorkKeepingJobScheduler.enqueued.poll(5, TimeUnit.SECONDS);
        assertEquals(SmsPublishService.class.getName(), work.job.getService().getClassName());
        assertEquals(SmsPublishService.MESSAGE_TYPE_SMS, work.item.getIntent().getIntExtra(SmsPublishService.EXTRA_MESSAGE_TYPE, 0));
        assertEquals(ALICE, work.item.getIntent().getStringExtra(SmsPublishService.EXTRA_ADDRESS));

        runWork(work);
        StandInSession.runMainUntil(() -> server.hits("/v1/push/pub") == pushes + 1);
    }

    @Test
    public void smsNotStoredYetIsRetriedByItsJob() throws Exception {
        BackendStandIn server = StandInSession.standIn();
        receiveSms(ALICE, "Running late");
        // the SMS app has not stored it: after its polls the service schedules the retry job
        runWork(WorkKeepingJobScheduler.enqueued.poll(5, TimeUnit.SECONDS));
        JobInfo retry = context.getSystemService(JobScheduler.class).getPendingJob(RETRY_JOB_ID);
        assertEquals(SmsJobService.class.getName(), retry.getService().getClassName());
        assertEquals(2 * 60 * 1000L, retry.getMinLatencyMillis());
        assertEquals(1, retry.getExtras().getInt(SmsPublishService.EXTRA_RETRY_ATTEMPT));

        telephony.insert(Sms.CONTENT_URI, FakeTelephonyProvider.Companion.sms(ALICE, "Running late", 2_000, Sms.MESSAGE_TYPE_INBOX, 0));
        int pushes = server.hits("/v1/push/pub");
        Robolectric.setupService(SmsJobService.class).onStartJob(jobParameters(retry, Map.of()));
        Work retried = WorkKeepingJobScheduler.enqueued.poll(5, TimeUnit.SECONDS);
        assertEquals("Running late", retried.item.getIntent().getStringExtra(SmsPublishService.EXTRA_BODY));
        assertEquals(1, retried.item.getIntent().getIntExtra(SmsPublishService.EXTRA_RETRY_ATTEMPT, 0));
        runWork(retried);
        StandInSession.runMainUntil(() -> server.hits("/v1/push/pub") == pushes + 1);
    }

    @Test
    public void retriesBackOffLinearlyAndStopAfterTheSixthAttempt() {
        JobScheduler scheduler = context.getSystemService(JobScheduler.class);
        new SmsMmsRetryQueue(SmsPublishService.MESSAGE_TYPE_SMS, ALICE, "Hi", null, null, 6, context).accept(null);
        assertNull(scheduler.getPendingJob(RETRY_JOB_ID));

        new SmsMmsRetryQueue(SmsPublishService.MESSAGE_TYPE_SMS, ALICE, "Hi", null, null, 5, context).accept(null);
        JobInfo last = scheduler.getPendingJob(RETRY_JOB_ID);
        assertEquals(6, last.getExtras().getInt(SmsPublishService.EXTRA_RETRY_ATTEMPT));
        assertEquals(6 * 2 * 60 * 1000L, last.getMinLatencyMillis());
    }

    @Test
    public void mutedMessagesAreNotQueued() {
        new SmsPreferenceStore().setMuted(true);
        receiveSms(ALICE, "Lunch at one?");
        assertNull(WorkKeepingJobScheduler.enqueued.poll());
    }

    @Test
    public void mmsNotificationQueuesTheMmsForPublishing() throws Exception {
        Intent wapPush = new Intent(Telephony.Sms.Intents.WAP_PUSH_RECEIVED_ACTION)
                .setType("application/vnd.wap.mms-message")
                .putExtra("data", notificationInd("T0042", BOB, "Photos"));
        // Robolectric's broadcasts match manifest receivers by action only: the receiver is
        // resolved from the manifest with the MMS type, as the system resolves it, and handed the push
        ResolveInfo receiver = context.getPackageManager().queryBroadcastReceivers(wapPush, 0).get(0);
        assertEquals(SmsReceiver.class.getName(), receiver.activityInfo.name);
        ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).getDeclaredConstructor().newInstance())
                .onReceive(context, wapPush);

        Work work = WorkKeepingJobScheduler.enqueued.poll(5, TimeUnit.SECONDS);
        assertEquals(SmsPublishService.class.getName(), work.job.getService().getClassName());
        Intent intent = work.item.getIntent();
        assertEquals(SmsPublishService.MESSAGE_TYPE_MMS, intent.getIntExtra(SmsPublishService.EXTRA_MESSAGE_TYPE, 0));
        assertEquals("T0042", intent.getStringExtra(SmsPublishService.EXTRA_MMS_TRANSACTION_ID));
        assertEquals(BOB, intent.getStringExtra(SmsPublishService.EXTRA_ADDRESS));
        assertEquals("Photos", intent.getStringExtra(SmsPublishService.EXTRA_BODY));
    }

    @Test
    public void mmsPushTheParserDoesNotReadIsPassedOver() {
        // an M-Cancel.req (MMS 1.3: the carrier withdraws a message it announced), a type the parser leaves out
        ByteArrayOutputStream cancel = new ByteArrayOutputStream();
        cancel.write(0x8C); cancel.write(0x96); // message type: cancel request
        cancel.write(0x98); text(cancel, "T0042");
        cancel.write(0x8D); cancel.write(0x93); // MMS version 1.3
        new SmsReceiver().onReceive(context, new Intent(Telephony.Sms.Intents.WAP_PUSH_RECEIVED_ACTION)
                .setType("application/vnd.wap.mms-message")
                .putExtra("data", cancel.toByteArray()));
        assertNull(WorkKeepingJobScheduler.enqueued.poll());
    }

    /** The telephony stack's SMS_RECEIVED broadcast: one 3GPP SMS-DELIVER PDU (no SMSC address). */
    private void receiveSms(String from, String body) {
        byte[] message = SmsMessage.getDeliverPdu(null, from, body, System.currentTimeMillis()).encodedMessage;
        byte[] pdu = new byte[message.length + 1];
        System.arraycopy(message, 0, pdu, 1, message.length);
        context.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[] {pdu})
                .putExtra("format", "3gpp"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An MMS notification (m-notification-ind) as the WAP push carries it. */
    private static byte[] notificationInd(String transactionId, String from, String subject) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x8C); out.write(0x82); // message type: notification
        out.write(0x98); text(out, transactionId);
        out.write(0x8D); out.write(0x92); // MMS version 1.2
        String address = from + "/TYPE=PLMN";
        out.write(0x89); out.write(address.length() + 2); out.write(0x80); text(out, address);
        out.write(0x96); text(out, subject);
        out.write(0x8A); out.write(0x80); // class: personal
        out.write(0x8E); out.write(0x02); out.write(0x10); out.write(0x00); // size: 4096
        out.write(0x88); out.write(0x05); out.write(0x81); out.write(0x03); out.write(0x09); out.write(0x3A); out.write(0x80); // expiry: relative
        out.write(0x83); text(out, "http://mms.example/get?mid=XY1234");
        return out.toByteArray();
    }

    private static void text(ByteArrayOutputStream out, String value) {
        out.writeBytes(value.getBytes(StandardCharsets.US_ASCII));
        out.write(0);
    }

    private static void runWork(Work work) throws Exception {
        runWork(work, SmsPublishService.class);
    }

    /**
     * Hands the work to its JobIntentService as JobScheduler does: binds the service and starts the
     * job on its engine, which dequeues the work and completes it once onHandleWork returned.
     */
    static void runWork(Work work, Class<? extends JobIntentService> type) throws Exception {
        ArrayDeque<JobWorkItem> pending = new ArrayDeque<>();
        pending.add(work.item);
        CountDownLatch completed = new CountDownLatch(1);
        JobIntentService service = Robolectric.setupService(type);
        IJobService.Stub.asInterface(service.onBind(new Intent())).startJob(jobParameters(work.job, Map.of(
                "dequeueWork", () -> {
                    synchronized (pending) {
                        return pending.poll();
                    }
                },
                "completeWork", () -> {
                    completed.countDown();
                    return true;
                })));
        StandInSession.runMainUntil(() -> completed.getCount() == 0);
    }

    /** The parameters JobScheduler starts a job with; its callback answers the named calls. */
    static JobParameters jobParameters(JobInfo job, Map<String, Supplier<Object>> answers) {
        IJobCallback callback = (IJobCallback) Proxy.newProxyInstance(IJobCallback.class.getClassLoader(),
                new Class<?>[] {IJobCallback.class},
                (proxy, method, args) -> answers.containsKey(method.getName()) ? answers.get(method.getName()).get() : null);
        Binder binder = new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return callback;
            }
        };
        return new JobParameters(binder, null, job.getId(), job.getExtras(), null, null, 0, false, false, false, null, null, null);
    }

    /** A job and the work JobIntentService enqueued with it. */
    public static final class Work {
        public final JobInfo job;
        public final JobWorkItem item;

        Work(JobInfo job, JobWorkItem item) {
            this.job = job;
            this.item = item;
        }
    }

    /** Robolectric's JobScheduler, keeping the work that JobIntentService enqueues (its shadow drops it). */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class WorkKeepingJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        /** JobIntentService keeps its first scheduler for the process, so the work is kept here. */
        public static final BlockingQueue<Work> enqueued = new LinkedBlockingQueue<>();

        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem work) {
            enqueued.add(new Work(job, work));
            return super.enqueue(job, work);
        }
    }
}
