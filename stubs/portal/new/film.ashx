<!DOCTYPE html><html><head><meta charset="utf-8"><title>影讯</title></head><body><h1>影讯</h1></body></html>
