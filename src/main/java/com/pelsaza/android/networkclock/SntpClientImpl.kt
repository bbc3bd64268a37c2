/*
 * Queries an SNTP server over UDP and returns the corrected current time in Unix epoch millis, or
 * null on any failure. Each call sends a 48-byte client packet to the next host in hostAddresses
 * and reads the reply back into the same buffer.
 */
package com.pelsaza.android.networkclock

import android.os.SystemClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

class SntpClientImpl : SntpClient {
  private val port = 123 // SNTP port
  private val timeoutMs = 10_000
  private val hostAddresses = com.pelsaza.android.networkclock.hostAddresses
  private var hostIndex = 0

  override suspend fun requestNetworkTime(): Long? = withContext(Dispatchers.IO) {
    var socket: DatagramSocket? = null
    try {
      socket = DatagramSocket()
      socket.soTimeout = timeoutMs
      val buffer = ByteArray(48)
      // LI = 0, version = 3, mode = 3 (client)
      buffer[0] = 0b11011
      val address = InetAddress.getByName(hostAddresses[hostIndex])
      // Round-robin: with four hosts, index 3 wraps back to 0.
      hostIndex = if (hostIndex < hostAddresses.size - 1) hostIndex + 1 else 0
      val request = DatagramPacket(buffer, 48, address, port)
      val response = DatagramPacket(buffer, 48)

      val requestTime = System.currentTimeMillis()
      val requestTicks = SystemClock.elapsedRealtime()
      // 2,208,988,800 seconds separate the 1900 NTP epoch from the 1970 Unix epoch; e.g. 1,500 ms
      // gives fraction 500 × 2^32 / 1000 = 2^31.
      val seconds = requestTime / 1000L + 2_208_988_800
      val fraction = (requestTime - (seconds - 2_208_988_800) * 1000) * (1L shl 32) / 1000
      writeUInt32(seconds, 40, buffer)
      writeUInt32(fraction, 44, buffer)

      socket.send(request)
      socket.receive(response)

      val responseTicks = SystemClock.elapsedRealtime()
      // Derived from monotonic ticks so a wall-clock change during the request cannot skew the
      // round trip.
      val responseTime = requestTime + (responseTicks - requestTicks)

      val originTime = readTimestampMillis(24, buffer)
      val receiveTime = readTimestampMillis(32, buffer)
      val transmitTime = readTimestampMillis(40, buffer)
      // NTP offset ((T2−T1)+(T3−T4))/2, which averages out symmetric network delay.
      val offset = (receiveTime - originTime + transmitTime - responseTime) / 2
      val serverTs = responseTime + offset
      Timber.d("SNTP sync: serverTs=$serverTs")
      serverTs
    } catch (e: Exception) {
      Timber.e("SNTP sync failed: ${e.localizedMessage}")
      null
    } finally {
      socket?.close()
    }
  }

  private fun readTimestampMillis(idx: Int, buff: ByteArray): Long {
    val seconds = readUInt32(idx, buff)
    val fraction = readUInt32(idx + 4, buff)
    // The fraction is scaled by 1000/2^32, so 0x80000000 adds 500 ms.
    return (seconds - 2_208_988_800L) * 1000 + fraction * 1000 / 0x100000000L
  }
}
