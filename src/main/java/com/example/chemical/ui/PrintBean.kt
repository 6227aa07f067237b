package com.example.chemical.ui

/**
 * What a printed label shows: the QR content (wxCode), the code text (tag), level, name, CAS number,
 * pack type and owner.
 */
class PrintBean {
    var name: String = ""
    var level: String = ""
    var casNo: String = ""
    var person: String = ""
    var wxCode: String = ""
    var types: String = ""
    var tag: String = ""
}
