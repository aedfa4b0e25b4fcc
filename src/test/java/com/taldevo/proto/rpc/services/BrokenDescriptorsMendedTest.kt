package com.taldevo.proto.rpc.services

import com.google.protobuf.Descriptors
import com.taldevo.proto.rpc.services.common.CommonProtos
import java.io.File
import java.net.URLClassLoader
import java.nio.file.Files
import javax.tools.ToolProvider
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The first commit's *Protos classes whose serialized descriptor had its java_package text changed
 * without its length prefix. Their packages are generated from .proto files in the build, so the
 * mended sources are compiled here on their own and loaded ahead of the generated classes.
 */
class BrokenDescriptorsMendedTest {

    private val mended = listOf(
        "bluetooth.BluetoothProtos", "bluetooth2.BluetoothProtos", "cursor.CursorProtos",
        "display.DisplayProtos", "extendedfeatures.ExtendedFeaturesProtos", "info.InfoProtos",
        "magic_move.MagicMoveProtos", "onboarding.OnboardingProtos", "policy.PolicyProtos",
        "test.SampleProtos", "transfer_data.TransferDataProtos",
        "universal_control.UniversalControlProtos",
    ).map { "com.taldevo.proto.rpc.services.$it" }

    // transfer_data's descriptor depends on this one, which parsed already
    private val dependency = "com.taldevo.proto.rpc.services.transfer_signaling.TransferSignalingProtos"

    private class OwnClassesFirst(dir: File, parent: ClassLoader) :
        URLClassLoader(arrayOf(dir.toURI().toURL()), parent) {
        override fun loadClass(name: String, resolve: Boolean): Class<*> = synchronized(getClassLoadingLock(name)) {
            findLoadedClass(name)
                ?: if (findResource(name.replace('.', '/') + ".class") != null) findClass(name)
                else super.loadClass(name, resolve)
        }
    }

    @Test
    fun everyDescriptorParsesAndLoads() {
        val out = Files.createTempDirectory("protos").toFile()
        val classPath = listOf(Descriptors::class.java, CommonProtos::class.java)
            .joinToString(File.pathSeparator) { File(it.protectionDomain.codeSource.location.toURI()).path }
        val sources = (mended + dependency).map { "src/main/java/${it.replace('.', '/')}.java" }
        val rc = ToolProvider.getSystemJavaCompiler()
            .run(null, null, null, *(listOf("-nowarn", "-d", out.path, "-cp", classPath) + sources).toTypedArray())
        assertEquals("javac", 0, rc)

        val loader = OwnClassesFirst(out, javaClass.classLoader!!)
        for (name in mended) {
            val descriptor = loader.loadClass(name).getMethod("getDescriptor")
                .invoke(null) as Descriptors.FileDescriptor
            assertEquals(name, name.substringBeforeLast('.'), descriptor.options.javaPackage)
        }
    }
}
