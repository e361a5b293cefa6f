// Own piece common.MeasureHandle (made by app/measure/MeasureWrapper.attach): holds the callback attached to a measure.
package common

import functions.Action1

class MeasureHandle {
    var callback: Action1? = null
}
