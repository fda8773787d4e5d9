/*
 * Queues each given config body on a MockWebServer, which answers requests in the order the bodies
 * were given. It then replaces Koin's OkHttpClient with one that sends every request to that
 * server.
 */
package info.velreto.kanjinumbercrossword

import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * A local stand-in for the config host: the OkHttpClient that Koin hands in is swapped for one
 * whose requests all go to this server, whatever host they name.
 */
class ConfigServer(vararg configs: String) : AutoCloseable {
    @JvmField
    val server = MockWebServer()

    init {
        configs.forEach { server.enqueue(MockResponse().setBody(it)) }
        server.start()
        val base = server.url("/")
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val url = chain.request().url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
            .build()
        // override = true lets this single replace a client that is already registered instead of
        // failing as a duplicate definition.
        loadKoinModules(module(override = true) { single { client } })
    }

    override fun close() {
        server.shutdown()
    }
}
