/*
 * Resolves a UDP request by racing one ResolveTask per socket on a fixed-size pool and returning
 * whichever answer comes first. setTimeout and setDns only store values that resolve and each task
 * read later, so they should be called before resolve. The timeout bounds both the whole race and
 * each client. Once the closed flag is set, resolve throws instead of starting tasks.
 */
package app.advert.udp

import java.util.concurrent.CancellationException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import app.feature.utils.concurrent.policy.RejectPolicy
import app.feature.utils.concurrent.pool.ExecutorFactory
import app.core.platform.thread.task.Priority
import app.feature.utils.concurrent.pool.task.ExecutorTask

class UdpDnsResolver(private val sockets: Int) : UdpTransport {

    private var timeoutMs = 0L
    private var dnsServer: DnsResolver = SystemDnsResolver()

    private val closed: AtomicBoolean = AtomicBoolean(false)

    /**
     * Core and maximum size both equal sockets and the SynchronousQueue holds nothing, so each of
     * the sockets tasks of one resolve needs its own thread.
     */
    private val executor = ExecutorFactory.createExecutor(
            sockets,
            sockets,
            SynchronousQueue(),
            0,
            "UDPAD",
            false,
            Priority.HIGH,
            false,
            RejectPolicy.DISCARD
    ) as ThreadPoolExecutor

    init {
        // Starts all sockets threads at construction rather than on first use.
        executor.prestartAllCoreThreads()
    }

    override fun resolve(request: UdpRequest): UdpResponse {
        if (!closed.get()) {
            // one task per socket, the first answer wins
            val tasks = ArrayList<ResolveTask>(sockets)
            for (i in 0 until sockets) {
                tasks.add(ResolveTask(i, request, timeoutMs))
            }
            // invokeAny returns the result of a task that finished without throwing and cancels
            // the others; if all fail it throws with a failure, and if none succeeds within
            // timeoutMs it throws TimeoutException.
            return executor.invokeAny(tasks, timeoutMs, TimeUnit.MILLISECONDS)
        } else {
            throw CancellationException()
        }
    }

    inner class ResolveTask(index: Int, val request: UdpRequest, val timeoutMs: Long) : ExecutorTask<UdpResponse>("updResp") {
        override fun execute(): UdpResponse {
            // Each task uses its own client and reads dnsServer when it runs, not when resolve was
            // called; finally shuts the client down whether resolve returns or throws.
            val client = UdpClient()
            client.setDns(dnsServer)
            try {
                client.setTimeout(timeoutMs)
                return client.resolve(request)
            } finally {
                client.shutdown()
            }
        }
    }

    override fun shutdown() {
        executor.shutdown()
    }

    override fun setTimeout(timeoutMs: Long) {
        this.timeoutMs = timeoutMs
    }

    override fun setDns(dns: DnsResolver) {
        dnsServer = dns
    }
}
