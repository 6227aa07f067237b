// Stand-in for fotoapparat's facedetector module (not served by any registry): a detected face,
// in fractions (0..1) of the frame's width and height.
package io.fotoapparat.facedetector

data class Rectangle(val x: Float, val y: Float, val width: Float, val height: Float)
