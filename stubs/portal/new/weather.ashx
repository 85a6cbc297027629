<!DOCTYPE html><html><head><meta charset="utf-8"><title>雅安天气</title></head><body><h1>雅安天气</h1></body></html>
