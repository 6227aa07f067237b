// Stand-in for the fotoapparat camera library (not served by any registry): the lens selectors
// front() and back() that the activities pass to lensPosition(). The stand-in camera has one
// picture for either lens; the choice is kept and logged.
package io.fotoapparat.selector

enum class LensPosition { FRONT, BACK }

fun front(): LensPosition = LensPosition.FRONT

fun back(): LensPosition = LensPosition.BACK
