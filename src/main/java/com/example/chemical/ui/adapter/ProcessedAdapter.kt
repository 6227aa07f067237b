package com.example.chemical.ui.adapter

/**
 *  已经处理
 */
class ProcessedAdapter
