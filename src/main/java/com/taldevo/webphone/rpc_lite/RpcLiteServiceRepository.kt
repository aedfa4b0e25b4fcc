/*
 * Holds one connection's services keyed by service name and hands them to callers that route RPC
 * traffic. setMessageSender must come first: it drops every stored service and supplies the
 * listener that createService requires, which otherwise throws IllegalStateException.
 */
package com.taldevo.webphone.rpc_lite

import app.log.Logger2

class RpcLiteServiceRepository(
    private val serviceFactory: RpcLiteServiceFactory,
    private val supportedServiceProvider: SupportedServiceProvider,
) {
    companion object {
        const val TAG = "RpcServiceProvider"
    }

    /**
     * Only initServices fills this map.
     */
    private var services: MutableMap<String, RpcService<*>> = HashMap()
    private var messageSender: RpcEventListener? = null

    fun setMessageSender(sender: RpcEventListener) {
        messageSender = sender
        // reset stored services
        services.clear()
    }

    private fun createService(type: ServiceType): RpcService<*> {
        val messageSender = messageSender ?: throw IllegalStateException("messageSender is null")

        return serviceFactory.createService(type, messageSender, this)
    }

    fun getService(service: String): RpcService<*>? {
        Logger2.logDebug(TAG, "getService")

        if (service == ServiceType.Session.serviceName) {
            // the session service is not stored, a new one is created on every call.
            return createService(ServiceType.Session)
        }
        // Returns null for a name that is unknown or was not created by initServices since the
        // last setMessageSender.
        return services[service]
    }

    fun getAllServices(): List<RpcService<*>> = services.values.toList()

    fun initServices(receivedServices: List<String>) {
        Logger2.logDebug(TAG, "initServices")

        val servicesToCreate = supportedServiceProvider.resolveServices(receivedServices)

        Logger2.logDebug(TAG, "supported services: $servicesToCreate")

        // Entries are added or replaced by name. A service missing from a later list stays until
        // setMessageSender clears the map.
        servicesToCreate.forEach { type ->
            services[type.serviceName] = createService(type)
        }
    }
}
