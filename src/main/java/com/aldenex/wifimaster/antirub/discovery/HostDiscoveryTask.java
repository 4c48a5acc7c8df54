/*
 * Probes each address of the range on a 16-thread pool; each task publishes a found HostBean and
 * then the overall percentage. AsyncTask delivers both to onProgressUpdate on the main thread,
 * which passes them to the view model. The background thread polls the pool so it can stop early
 * on cancellation. onPostExecute then ends discovery. The view model is held weakly, so a task
 * that outlives it simply drops its updates.
 */
package com.aldenex.wifimaster.antirub.discovery;

import android.os.Build;

import com.aldenex.wifimaster.antirub.viewmodel.WifiAntiRubViewModel;
import com.aldenex.wifimaster.function.antirub.network.HostBean;
import com.aldenex.wifimaster.function.antirub.network.NetworkHelper;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Probes every address of the range for reachability and reports each live host to the view model. */
public class HostDiscoveryTask extends DiscoveryTask {

    private static final int THREADS = 16;
    /**
     * Milliseconds each reachability check may wait before the address counts as not live.
     */
    private static final int TIMEOUT_MS = 500;

    private final WeakReference<WifiAntiRubViewModel> viewModel;

    public HostDiscoveryTask(WifiAntiRubViewModel viewModel) {
        this.viewModel = new WeakReference<>(viewModel);
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        // An empty or inverted range, or a start of zero or below, returns 0 without starting a
        // pool.
        if (rangeStart <= 0 || rangeEnd < rangeStart) return 0;
        final long total = rangeEnd - rangeStart + 1;
        final AtomicInteger done = new AtomicInteger();
        final AtomicInteger found = new AtomicInteger();
        ExecutorService pool = Executors.newFixedThreadPool(THREADS);
        for (long ip = rangeStart; ip <= rangeEnd; ip++) {
            final long address = ip;
            pool.execute(() -> {
                // Tasks queued before a cancellation return here without probing.
                if (isCancelled()) return;
                HostBean host = probe(address);
                if (host != null && !isCancelled()) {
                    found.incrementAndGet();
                    publishProgress(host);
                }
                // Every probed address counts, live or not. For example, with 254 addresses, the
                // 127th finished task publishes 127 * 100 / 254 = 50.
                publishProgress((int) (done.incrementAndGet() * 100 / total));
            });
        }
        pool.shutdown();
        try {
            // Waits in 200 ms slices so a cancellation is noticed while probes are still queued.
            while (!pool.awaitTermination(200, TimeUnit.MILLISECONDS)) {
                if (isCancelled()) {
                    pool.shutdownNow();
                    break;
                }
            }
        } catch (InterruptedException e) {
            // An interrupt also stops the pool; the count found so far is still returned.
            pool.shutdownNow();
        }
        return found.get();
    }

    private HostBean probe(long address) {
        String ip = NetworkHelper.longToIp(address);
        try {
            InetAddress inet = InetAddress.getByName(ip);
            if (!inet.isReachable(TIMEOUT_MS)) return null;
            HostBean host = new HostBean();
            host.host = ip;
            // The device's own address is named after its model instead of a reverse lookup.
            if (address == networkAddress) {
                host.hostname = Build.MODEL;
            } else {
                host.version = 0;
                host.hostname = inet.getHostName();
            }
            return host;
        } catch (Exception e) {
            // Any lookup or probe failure is treated like an unreachable address.
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        WifiAntiRubViewModel vm = viewModel.get();
        // Updates are dropped once the task is cancelled or the view model has been collected.
        if (vm == null || isCancelled()) return;
        for (Object value : values) {
            if (value instanceof HostBean) {
                vm.addHost((HostBean) value);
            } else if (value instanceof Integer) {
                vm.onProgress((Integer) value);
            }
        }
    }

    @Override
    protected void onPostExecute(Integer count) {
        // AsyncTask calls this only for an uncancelled task; the found count is not passed on.
        WifiAntiRubViewModel vm = viewModel.get();
        if (vm != null) vm.finishDiscovering();
    }
}
