// Maps app.reader.SpeechPlayer (ItemListUpdate's name for the engine speakCurrentSegment takes) to TextToSpeech.
package app.reader

typealias SpeechPlayer = android.speech.tts.TextToSpeech
