/*
 * Marker type for the camera client the fragment holds.
 */
package com.pelsaza.camera

interface CameraClient
